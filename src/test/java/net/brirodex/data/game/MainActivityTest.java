/*
 * Tests the splash and main activities: splash look and hand-off, start-page loading, SDK
 * start-up, immersive system bars, key routing, and forwarding of activity callbacks to the
 * runtime (log tag "EntryProxy") and the channel SDK (log tag "datasdk"). Reaching a component is
 * proved only by its log: logged scans ShadowLog for a tag and substring. Tests that must not be
 * satisfied by setup logs clear ShadowLog first. Activities come from Robolectric setup, which
 * runs create, start and resume before the checks.
 */
package net.brirodex.data.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.dcloud.feature.internal.sdk.SDK;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Substring match, so any message under the tag that contains the text counts; a tag with no
     * entries gives false. Also used by GameSdkPluginTest.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashShowsBlackInPortraitThenStartsMainActivity() {
        MainSplashActivity splash = Robolectric.setupActivity(MainSplashActivity.class);
        // The first child of the content frame is the splash's root view, whose background must be
        // plain black.
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.BLACK, ((ColorDrawable) content.getBackground()).getColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        // Runs everything posted to the main looper within the next 5 seconds, so a delayed start
        // of MainActivity fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void createShowsStartPageInitsSdkAndForwardsLifecycle() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Content holds a FrameLayout whose first child is the page's WebView.
        FrameLayout frame = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView page = (WebView) frame.getChildAt(0);
        assertEquals(WebviewModeListener.START_PAGE, shadowOf(page).getLastLoadedUrl());
        // These messages are logged while setupActivity creates, starts and resumes the activity.
        assertTrue(logged("game.sdk", "初始化成功"));
        assertTrue(logged("datasdk", "onCreate"));
        assertTrue(logged("datasdk", "onStart"));
        assertTrue(logged("datasdk", "onResume"));
    }

    @Test
    public void systemBarsHideOnFocusAndOnTap() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View decor = activity.getWindow().getDecorView();
        // Flags are cleared first, so the check sees what the focus change sets, not what creation
        // left.
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        decor.setSystemUiVisibility(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (10, 10) make one tap, after the flags are cleared
        // again.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertNotEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Test
    public void keysOtherThanBackGoToTheRuntimeAndBackToTheExitDialog() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Clears the setup logs so only this key's forwarding can satisfy the next check.
        ShadowLog.clear();
        activity.onKeyUp(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(logged("EntryProxy", "onKeyUp"));

        // The exit dialog is checked after Init runs on a webview of this activity.
        new GameSdkPlugin().Init(SDK.createWebview(activity, WebviewModeListener.START_PAGE), new JSONArray());
        ShadowLog.clear();
        // Back returns false and never reaches the runtime; it shows the exit dialog instead.
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(logged("EntryProxy", "onKeyUp"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您确定要退出游戏吗", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void activityEventsReachTheRuntime() {
        // Keeps the controller so the later lifecycle steps can be driven in order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.onKeyLongPress(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.onCreateOptionsMenu(null);
        activity.onActivityResult(1, 2, null);
        // Passes a copy of the current configuration, then runs pause, resume, pause, stop and
        // destroy.
        controller.newIntent(new Intent("game.test"))
                .configurationChange(new Configuration(activity.getResources().getConfiguration()))
                .pause().resume().pause().stop().destroy();
        // The event name is the assertion message, so a failure names the call that was not
        // forwarded.
        for (String event : new String[]{"onKeyDown", "onKeyLongPress", "onCreateOptionMenu", "onActivityResult",
                "onNewIntent", "onConfigurationChanged", "onPause", "onResume", "onStop"}) {
            assertTrue(event, logged("EntryProxy", event));
        }
        // Request code 1 and result code 2 must reach the channel SDK, which also gets onDestroy.
        assertTrue(logged("datasdk", "onActivityResult 1 2"));
        assertTrue(logged("datasdk", "onDestroy"));
    }
}
