/*
 * Checks that a broadcast to NotificationService posts a notification titled Game with the
 * message, the launcher icon and a tap intent for UnityPlayerProxyActivity, but only while another
 * package's activity is on top.
 */
package com.prirono.unity_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.huawei.mini4wd.R;
import com.unity3d.player.UnityPlayerProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fakes one running task whose top activity is in topPackage, broadcasts the message under id
     * 7 and returns notification 7, or null when none was posted.
     */
    private Notification send(String topPackage) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(topPackage, topPackage + ".Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        app.sendBroadcast(new Intent(app, NotificationService.class).putExtra("message", "Fuel is full").putExtra("notificationId", 7));
        // The broadcast is delivered only when the main looper runs, so this must come before the
        // lookup.
        ShadowLooper.idleMainLooper();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);
    }

    @Test
    public void aMessagePostsANotificationThatOpensTheGame() {
        Notification n = send("com.other.launcher");
        assertEquals("Game", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fuel is full", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_launcher, n.icon);
        // The saved intent inside the pending intent shows which screen a tap opens.
        assertEquals(UnityPlayerProxyActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void nothingIsPostedWhileTheAppIsInFront() {
        // The app's own package on top stands for the game being in front, so no notification is
        // expected.
        assertNull(send(app.getPackageName()));
    }
}
