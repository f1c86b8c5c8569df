/*
 * Starts the game screen, then runs one path per set system property and prints its outcome: url
 * through three web screens, orderInfo through the pay screen's latest toast, and message through
 * NotificationService's posted notifications. An unset property skips its path, so with none set
 * only the game screen opens.
 */
package com.braletia.openweb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.mini4wd.AsynPayActivity;
import com.prirono.unity_test.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The start: does the Unity engine's part and no more, under Robolectric. It starts the game's main screen
 * and calls into the Java side as a script would, with the inputs given on the command line:
 * -Durl=..., -DorderInfo=..., -Dmessage=... with -DnotificationId=... (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {

    /**
     * Robolectric's application, used as the context for the intents and system services below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the activity that the intent asks for, as Android would. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; a null intent, as when nothing was started, fails
        // here with a NullPointerException.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Searches depth-first in child order and returns the first WebView; a leaf that is not a
        // ViewGroup ends the loop at once, and null means the tree has none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void run() throws ClassNotFoundException {
        Activity main = Robolectric.buildActivity(UnityOpenWebActivity.class).setup().get();

        String url = System.getProperty("url");
        if (url != null) {
            UnityOpenWebActivity.StartWebView(url);
            // The first intent is the one StartWebView started; the other two give the same url
            // straight to the other two web screens.
            Intent[] intents = {shadowOf(app).getNextStartedActivity(),
                    new Intent(app, WebViewActivity.class).putExtra("url", url),
                    new Intent(app, WebViewCodingActivity2.class).putExtra("url", url)};
            for (Intent intent : intents) {
                Activity web = start(intent);
                WebView view = webViewIn(web.getWindow().getDecorView());
                System.out.println(web.getLocalClassName() + " loaded " + shadowOf(view).getLastLoadedUrl());
            }
        }

        String orderInfo = System.getProperty("orderInfo");
        if (orderInfo != null) {
            AsynPayActivity.show(main, orderInfo);
            // The intent is read from main's shadow, because show started the pay screen from
            // main.
            start(shadowOf(main).getNextStartedActivity());
            System.out.println("AsynPayActivity toast: " + ShadowToast.getTextOfLatestToast());
        }

        String message = System.getProperty("message");
        if (message != null) {
            ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
            top.topActivity = new ComponentName("com.android.launcher", "com.android.launcher.Launcher");
            // Puts another package's launcher on top of the task list; NotificationServiceTest
            // shows that nothing is posted while the app's own package is in front.
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
            app.sendBroadcast(new Intent(app, NotificationService.class).putExtra("message", message)
                    .putExtra("notificationId", Integer.getInteger("notificationId", 1)));
            // Runs the queued broadcast on the main looper, so the notification exists before it
            // is listed.
            ShadowLooper.idleMainLooper();
            for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                System.out.println("Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " - " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }
}
