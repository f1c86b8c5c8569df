/*
 * Checks the game's web screens under Robolectric: the launcher reaches the game screen,
 * StartWebView opens WebViewCodingActivity, and each of the three web screens loads its url extra,
 * keeps links in its own WebView and closes from its button. Helpers open a screen with URL and
 * reach its WebView by id, by field or by layout position.
 */
package com.braletia.openweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.huawei.mini4wd.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenWebTest {

    private static final String URL = "https://game.test/home";
    private static final String LINK = "https://game.test/news";

    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Class<T> activity) {
        // Every screen here gets URL as its url extra and is set up through resume, so the
        // assertions compare against URL.
        return Robolectric.buildActivity(activity, new Intent(app, activity).putExtra("url", URL)).setup().get();
    }

    private static String loaded(WebView view) {
        // The shadow records the last url passed to loadUrl; no page really loads.
        return shadowOf(view).getLastLoadedUrl();
    }

    private static WebView webViewOf(WebViewActivity a) {
        return a.findViewById(R.id.webView4WD);
    }

    private static ViewGroup linearLayoutOf(WebViewCodingActivity2 a) {
        // android.R.id.content holds the view given to setContentView, so child 0 is the screen's
        // root layout; the tests expect the button at 0 and the WebView at 1.
        return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherStartsTheGameScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityOpenWebActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(UnityOpenWebActivity.class, launch).setup().get();
        // UnityPlayerActivity.onCreate sets currentActivity, so this holds when the game screen
        // runs that onCreate during setup.
        assertSame(main, UnityPlayer.currentActivity);
    }

    @Test
    public void scriptOpensThePageInWebViewCodingActivity() {
        Robolectric.buildActivity(UnityOpenWebActivity.class).setup();
        UnityOpenWebActivity.StartWebView(URL);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewCodingActivity.class.getName(), started.getComponent().getClassName());
        WebViewCodingActivity a = Robolectric.buildActivity(WebViewCodingActivity.class, started).setup().get();
        // view is read as a field of WebViewCodingActivity, so it must stay reachable from this
        // package.
        assertEquals(URL, loaded(a.view));
    }

    @Test
    public void webViewActivityShowsThePage() {
        assertEquals(URL, loaded(webViewOf(open(WebViewActivity.class))));
    }

    @Test
    public void webViewCodingActivity2ShowsThePageUnderReturnGame() {
        ViewGroup layout = linearLayoutOf(open(WebViewCodingActivity2.class));
        assertEquals("Return Game", ((Button) layout.getChildAt(0)).getText().toString());
        assertEquals(URL, loaded((WebView) layout.getChildAt(1)));
    }

    @Test
    public void linksOpenInsideTheSameView() {
        WebView[] views = {
                open(WebViewCodingActivity.class).view,
                webViewOf(open(WebViewActivity.class)),
                (WebView) linearLayoutOf(open(WebViewCodingActivity2.class)).getChildAt(1)};
        for (WebView view : views) {
            // Calls the client as a link tap would; the check needs the client to load the link
            // into the same view.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, LINK);
            assertEquals(LINK, loaded(view));
        }
    }

    @Test
    public void closeButtonsEndTheirActivities() {
        // This screen's close control is the second child of the WebView's parent, so reordering
        // that layout breaks the check.
        WebViewCodingActivity coding = open(WebViewCodingActivity.class);
        ((ViewGroup) coding.view.getParent()).getChildAt(1).performClick();
        assertTrue(coding.isFinishing());

        WebViewActivity web = open(WebViewActivity.class);
        web.findViewById(R.id.close).performClick();
        assertTrue(web.isFinishing());

        WebViewCodingActivity2 coding2 = open(WebViewCodingActivity2.class);
        linearLayoutOf(coding2).getChildAt(0).performClick();
        assertTrue(coding2.isFinishing());
    }

    @Test
    public void backReturnsToTheFirstPageAndAPageErrorShowsAToast() {
        WebViewCodingActivity a = open(WebViewCodingActivity.class);
        shadowOf(a.view).getWebViewClient().shouldOverrideUrlLoading(a.view, LINK);
        // With LINK loaded on top of URL, back must show URL again instead of finishing.
        a.onBackPressed();
        assertEquals(URL, loaded(a.view));

        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the expected toast is the description after
        // "Error : ".
        shadowOf(a.view).getWebViewClient().onReceivedError(a.view, -2, "net::ERR_NAME_NOT_RESOLVED", LINK);
        assertEquals("Error : net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
