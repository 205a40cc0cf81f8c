/*
 * Robolectric checks of small UI helpers: AppPrefs defaults and its shared store, NumberFormatter
 * and PercentFormatter rounding, KeyboardHelper's edits at the cursor, and NotificationUtils'
 * answers and fallbacks when system services are missing.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.NotificationManagerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void appPrefsDefaultsAndSharedStore() {
        AppPrefs p = AppPrefs.INSTANCE;
        // unwritten keys give each getter's default: 20 and true are the odd ones
        assertEquals(20, p.getPoints());
        assertTrue(p.getFirstTipsEnter());
        assertFalse(p.isNeedClearMMKV());
        p.setPoints(5);
        p.setFirstTipsEnter(false);
        // one static store: another instance reads the same values
        AppPrefs other = new AppPrefs();
        assertEquals(5, other.getPoints());
        assertFalse(other.getFirstTipsEnter());
    }

    @Test
    public void formatters() {
        // Trailing zeros are dropped: 3.50 gives "3.5" and 2.0 gives "2".
        assertEquals("3.5", NumberFormatter.formatAmount(3.50f));
        assertEquals("2", NumberFormatter.formatAmount(2.0f));
        // 0.125 is exactly halfway, so it goes to the even digit: 0.12.
        assertEquals("0.12", NumberFormatter.formatAmount(0.125f)); // half-even
        // 25 / 200 = 0.125 gives 12.5%, and 2 / 3 = 66.666... gives 66.67%.
        assertEquals("12.5%", PercentFormatter.formatPercent(25f, 200f));
        assertEquals("66.67%", PercentFormatter.formatPercent(2f, 3f));
        // 1 / 800 = 0.125%, which rounds up to 0.13.
        assertEquals("0.13%", PercentFormatter.formatPercent(1f, 800f)); // half-up
        // A zero total throws NumberFormatException instead of giving a value.
        assertThrows(NumberFormatException.class, () -> PercentFormatter.formatPercent(1f, 0f));
    }

    @Test
    public void keyboardEditsAtTheCursor() {
        Context ctx = RuntimeEnvironment.getApplication();
        KeyboardView view = new KeyboardView(ctx, null);
        EditText input = new EditText(ctx);
        KeyboardHelper helper = new KeyboardHelper(view, input);
        // Building the helper switches the EditText to TYPE_NULL.
        assertEquals(InputType.TYPE_NULL, input.getInputType());
        // A one-element array lets the lambda count calls.
        int[] done = {0};
        helper.setDoneListener(() -> done[0]++);

        // The trace starts from "12" with the cursor between the two digits.
        input.setText("12");
        input.setSelection(1);
        // Each press inserts at the cursor and moves it on: 5 gives "152" with the cursor at 2,
        // then "." gives "15.2" with the cursor at 3.
        press(helper, "5", "152");
        press(helper, ".", "15.2");
        press(helper, "删除", "152"); // the "." before the cursor
        input.setSelection(0);
        press(helper, "删除", "152"); // nothing before the cursor
        // Clearing empties the text, and deleting on an empty text leaves it empty.
        press(helper, "清零", "");
        press(helper, "删除", "");
        // The done key leaves the text alone and calls the listener once.
        press(helper, "完成", "");
        assertEquals(1, done[0]);

        // hide and show switch the keyboard view between GONE and VISIBLE.
        helper.hide();
        assertEquals(View.GONE, view.getVisibility());
        helper.show();
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    /**
     * Finds the key by label and sends its first code to the helper's listener, then checks the
     * text. A label with no key fails with an AssertionError naming it.
     */
    private static void press(KeyboardHelper helper, String label, String expected) {
        for (Keyboard.Key key : helper.keyboard.getKeys()) {
            if (label.contentEquals(key.label)) {
                helper.keyListener.onKey(key.codes[0], key.codes);
                assertEquals(expected, helper.targetInput.getText().toString());
                return;
            }
        }
        throw new AssertionError(label);
    }

    @Test
    public void notificationChecks() {
        Context ctx = RuntimeEnvironment.getApplication();
        // the host's service stub answers the reflection with false: the result follows it
        assertTrue(NotificationManagerCompat.from(ctx).areNotificationsEnabled());
        assertFalse(NotificationUtils.isNotificationEnabledByReflection(ctx));
        assertFalse(NotificationUtils.isNotificationEnabled(ctx));
        // The app op is allowed until its mode is set to MODE_IGNORED for this app's uid and
        // package.
        assertTrue(NotificationUtils.isOpNotificationAllowed(ctx));
        shadowOf((AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_POST_NOTIFICATION, ctx.getApplicationInfo().uid, ctx.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        assertFalse(NotificationUtils.isOpNotificationAllowed(ctx));
        // opposite fallbacks when the lookups fail
        Context broken = new ContextWrapper(ctx) {
            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        assertFalse(NotificationUtils.isOpNotificationAllowed(broken));
        assertTrue(NotificationUtils.isNotificationEnabledByReflection(broken));
        // notifications off and the reflection lookup refused: the compat answer holds
        shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Only the first getSystemService call on this wrapper gets the real service; every later
        // call gets null.
        Context refused = new ContextWrapper(ctx) {
            private boolean asked;

            @Override
            public Object getSystemService(String name) {
                Object service = asked ? null : super.getSystemService(name);
                asked = true;
                return service;
            }
        };
        assertFalse(NotificationUtils.isNotificationEnabled(refused));
    }
}
