/*
 * Robolectric tests for the ContextKt and ActivityKt helpers, called as static methods. The screen
 * helpers are checked against fixed qualifiers. The package queries are checked against activities
 * and intent filters registered in the shadow package manager. The activity helpers are checked
 * against a bare FragmentActivity holding one EditText. Qualifiers set through RuntimeEnvironment
 * apply to the shared application context, so the order of the calls in screenMetrics matters.
 */
package com.britelin.wnjzb.utils.kt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KtExtensionsTest {

    @Test
    public void screenMetrics() {
        // 440 dpi is a density of 2.75, so 400 by 800 dp gives 1100 by 2200 px, and 10 dp gives
        // 27.5 px.
        RuntimeEnvironment.setQualifiers("w400dp-h800dp-port-440dpi");
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals(28, ContextKt.dp2px(ctx, 10)); // 27.5 rounds up
        assertEquals(11, ContextKt.px2dp(ctx, 30)); // 10.9 rounds to 11
        assertEquals(1100, ContextKt.getScreenWidth(ctx));
        assertEquals(2200, ContextKt.getScreenHeight(ctx));
        // Only a positive height is required here, not a fixed value.
        assertTrue(ContextKt.getStatusBarHeight(ctx) > 0);
        // The orientation is changed on a copy passed through a new context, which leaves the
        // application's own configuration untouched.
        Configuration conf = new Configuration(ctx.getResources().getConfiguration());
        conf.orientation = Configuration.ORIENTATION_UNDEFINED;
        assertTrue(ContextKt.isScreenPortrait(ctx.createConfigurationContext(conf))); // undefined
        // The land qualifier turns the shared context to landscape, so the same ctx now reports
        // false.
        RuntimeEnvironment.setQualifiers("land");
        assertFalse(ContextKt.isScreenPortrait(ctx));
    }

    /**
     * Registers an activity named pkg.A with one filter per action. Only a MAIN filter gets the
     * LAUNCHER category, so a package without MAIN has no launch intent.
     */
    private static void app(ShadowPackageManager pm, String pkg, String... actions) {
        ComponentName c = new ComponentName(pkg, pkg + ".A");
        pm.addActivityIfNotPresent(c);
        for (String action : actions) {
            IntentFilter f = new IntentFilter(action);
            if (Intent.ACTION_MAIN.equals(action)) f.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(c, f);
        }
    }

    @Test
    public void packageQueries() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
        // cam.a and cam.b are launchable through different camera actions. cam.nolaunch answers
        // the capture action but has no MAIN filter. voice answers only the voice command.
        app(pm, "cam.a", Intent.ACTION_MAIN, MediaStore.ACTION_IMAGE_CAPTURE,
                MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        app(pm, "cam.b", Intent.ACTION_MAIN, MediaStore.INTENT_ACTION_VIDEO_CAMERA);
        app(pm, "cam.nolaunch", MediaStore.ACTION_IMAGE_CAPTURE);
        app(pm, "voice", Intent.ACTION_VOICE_COMMAND);

        // The test app's own package counts as launchable, while voice has no launcher filter.
        assertTrue(ContextKt.isAppLaunchable(ctx, ctx.getPackageName()));
        assertFalse(ContextKt.isAppLaunchable(ctx, "voice"));
        assertTrue(ContextKt.isPackageCamera(ctx, "cam.b"));
        assertFalse(ContextKt.isPackageCamera(ctx, "voice"));
        assertTrue(ContextKt.isPackageAssistant(ctx, "voice"));
        assertFalse(ContextKt.isPackageAssistant(ctx, "cam.a"));

        // launchable camera apps once each, in action order; no launch intent: dropped
        List<Intent> cams = ContextKt.getCameraLaunchIntent(ctx);
        // cam.a matches two camera actions, and cam.nolaunch is left out, which gives 2.
        assertEquals(2, cams.size());
        assertEquals("cam.a", cams.get(0).getPackage());
        assertEquals("cam.b", cams.get(1).getPackage());
        // The intents carry exactly FLAG_ACTIVITY_NEW_TASK, which lets them be started from a
        // context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, cams.get(0).getFlags());
    }

    @Test
    public void activityHelpers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        // The layout makes the EditText 100 by 50 px. Touches use the window coordinates from
        // getLocationInWindow.
        edit.layout(10, 20, 110, 70);
        int[] at = new int[2];
        edit.getLocationInWindow(at);
        // At +50, +20 the touch falls inside the field, so the keyboard is kept.
        assertFalse(ActivityKt.isShouldHideKeyboard(edit, touch(at[0] + 50, at[1] + 20)));
        assertTrue(ActivityKt.isShouldHideKeyboard(edit, touch(at[0], at[1] + 20))); // an edge is outside
        // A view that is not an EditText, and a null view, both give false.
        assertFalse(ActivityKt.isShouldHideKeyboard(new View(activity), touch(at[0], at[1])));
        assertFalse(ActivityKt.isShouldHideKeyboard(null, touch(at[0], at[1])));

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft input is forced visible first so each hide call has an effect to observe. A
        // null token leaves it shown, while the window's token hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        ActivityKt.hideKeyboard(activity, null);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        ActivityKt.hideKeyboard(activity, activity.getWindow().getDecorView().getWindowToken());
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // The class is turned into an explicit intent, and its target is read back from the
        // shadow.
        ActivityKt.startActivity(activity, FragmentActivity.class);
        assertEquals(FragmentActivity.class.getName(), next(activity));
        ActivityKt.longToast(activity, "long");
        assertEquals("long", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        ActivityKt.shortToast(activity, "short");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        Fragment fragment = new Fragment();
        ActivityKt.startActivity(fragment, FragmentActivity.class); // detached: nothing
        assertNull(shadowOf(activity).getNextStartedActivity());
        // commitNow attaches the fragment at once, so the next call reaches its host activity.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        ActivityKt.startActivity(fragment, FragmentActivity.class);
        assertEquals(FragmentActivity.class.getName(), next(activity));
    }

    /**
     * Pops the next started intent and returns its target class name. Each call consumes one
     * intent.
     */
    private static String next(FragmentActivity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A DOWN event at window coordinates x, y, with zero times and no meta state.
     */
    private static MotionEvent touch(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
