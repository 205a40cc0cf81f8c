/*
 * Checks MoreMenuDialog inside a Robolectric activity. Each button tapped must dismiss the dialog,
 * each listed id must start its screen, and applyWindowStyle must place the window at the bottom.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;

import com.britelin.wnjzb.R;
import com.britelin.wnjzb.ui.activity.AboutActivity;
import com.britelin.wnjzb.ui.activity.HelpActivity;
import com.britelin.wnjzb.ui.activity.HistoryActivity;
import com.britelin.wnjzb.ui.activity.MonthOrYearCharActivity;
import com.britelin.wnjzb.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuDialogTest {

    /**
     * Builds and shows a new dialog for each tap, clicks the view with the given id, then requires
     * the dialog to be dismissed; the dialog is returned for further checks.
     */
    private static MoreMenuDialog tap(Activity a, int id) {
        MoreMenuDialog dialog = new MoreMenuDialog(a);
        dialog.show();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachButtonStartsItsScreenAndCloses() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Ids and screens are paired by index, so the two arrays must keep the same length and
        // order.
        int[] ids = {R.id.w, R.id.A, R.id.z, R.id.y, R.id.x};
        Class<?>[] screens = {AboutActivity.class, SettingActivity.class, HistoryActivity.class,
                MonthOrYearCharActivity.class, HelpActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // getNextStartedActivity takes the oldest queued intent off the queue, so each pass
            // sees only the activity started by its own tap.
            tap(a, ids[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void closeIconOnlyClosesAndWindowSitsAtBottom() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        MoreMenuDialog dialog = tap(a, R.id.B);
        // Null means this tap queued no activity start.
        assertNull(shadowOf(a).getNextStartedActivity());
        // The gravity is checked after applyWindowStyle, read from the window attributes.
        dialog.applyWindowStyle();
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
    }
}
