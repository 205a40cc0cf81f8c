/*
 * Robolectric tests for SplashActivity's first-run consent dialog and splash ad. The agreement
 * flag in AppPrefs decides whether the AgreeDialog fragment is shown. Agreeing stores the flag and
 * puts the splash ad into the binding's container, while declining finishes with the container
 * empty. The static splashFails and splashSilent switches on TTAdNative put the ad load into a
 * failing or a silent mode. The main looper's clock is advanced with idleFor to reach or pass the
 * splash timer.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import app.ui.AppPrefs;
import com.britelin.wnjzb.R;
import com.bytedance.sdk.openadsdk.TTAdNative;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The switches are static, so they would carry into the next test unless reset here.
     */
    @After
    public void answerAgain() {
        TTAdNative.splashFails = false;
        TTAdNative.splashSilent = false;
    }

    /**
     * The consent flag is written before the activity is built because setup decides from it.
     */
    private static SplashActivity start(boolean agreed) {
        AppPrefs.INSTANCE.setAgreeEnter(agreed);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static DialogFragment agreeDialog(SplashActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("AgreeDialog");
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The second lookup must be null, so exactly one activity was started: MainActivity. The
     * splash must also be finishing.
     */
    private static void assertMainStarted(SplashActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstStartAgreeShowsSplashAdThenMain() {
        SplashActivity a = start(false);
        DialogFragment dialog = agreeDialog(a);
        assertTrue(dialog.requireDialog().isShowing());
        dialog.requireView().findViewById(R.id.J).performClick();
        // idleFor(0) runs tasks already posted, such as the fragment removal and the ad
        // attachment, without moving the clock.
        idleFor(0);
        assertTrue(AppPrefs.INSTANCE.getAgreeEnter());
        assertNull(agreeDialog(a));
        FrameLayout container = a.getBinding().splashContainer;
        assertEquals(1, container.getChildCount());
        // The ad on screen holds the splash past the 3.5 s timer.
        idleFor(4000);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Tapping the ad view is what ends the held splash and opens main.
        container.getChildAt(0).performClick();
        assertMainStarted(a);
    }

    @Test
    public void linksOpenTheirPagesAndTheDialogStays() {
        SplashActivity a = start(false);
        DialogFragment dialog = agreeDialog(a);
        // Each pair holds the expected title extra and the asset file that the url extra points
        // at.
        String[][] links = {{"用户协议", "user.html"}, {"隐私政策", "privacy.html"}};
        int[] ids = {R.id.e1, R.id.f1};
        for (int i = 0; i < 2; i++) {
            dialog.requireView().findViewById(ids[i]).performClick();
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(links[i][0], web.getStringExtra("title"));
            assertEquals("file:///android_asset/" + links[i][1], web.getStringExtra("url"));
        }
        // Opening a link neither closes the dialog nor records consent.
        assertTrue(dialog.requireDialog().isShowing());
        assertFalse(AppPrefs.INSTANCE.getAgreeEnter());
    }

    @Test
    public void declineClosesWithoutSdks() {
        SplashActivity a = start(false);
        agreeDialog(a).requireView().findViewById(R.id.I).performClick();
        // Idling past the timer shows that the decline left no delayed start behind.
        idleFor(4000);
        assertTrue(a.isFinishing());
        assertFalse(AppPrefs.INSTANCE.getAgreeEnter());
        assertEquals(0, a.getBinding().splashContainer.getChildCount());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void laterStartSkipsDialogAndBackIsHeld() {
        SplashActivity a = start(true);
        assertNull(agreeDialog(a));
        assertEquals(1, a.getBinding().splashContainer.getChildCount());
        // onKeyDown returning true means the back key is consumed, and the activity keeps running.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void failedLoadOrTimerOpensMain() {
        // A failed load opens main within the 4 s idle, without the ad being tapped.
        TTAdNative.splashFails = true;
        SplashActivity failed = start(true);
        idleFor(4000);
        assertMainStarted(failed);

        TTAdNative.splashFails = false;
        // With a silent load only the timer opens main. Nothing has started at 3000 ms and main
        // has started by 3600 ms, which fits the 3.5 s timer.
        TTAdNative.splashSilent = true;
        SplashActivity waiting = start(true);
        idleFor(3000);
        assertNull(shadowOf(waiting).getNextStartedActivity());
        idleFor(600);
        assertMainStarted(waiting);
    }
}
