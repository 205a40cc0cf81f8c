/*
 * Seeds three records through SearchActivityTest.add, two today and one on 5 March of last year,
 * then opens HistoryActivity and drives its calendar pager, month dialog, record context menu and
 * feed ad. start also looks up the list, title and sum views that the tests share. tapDay and
 * pager reach into the calendar fragment to click a day cell on the page that is showing. Expected
 * titles are built from the clock, so they follow the day the tests run.
 */
package com.britelin.wnjzb.ui.activity;

import static com.britelin.wnjzb.ui.activity.SearchActivityTest.add;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.britelin.wnjzb.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import accounting.AccountBean;
import accounting.LedgerDao;
import app.ui.DatePickerDialog;
import calendar.CalendarDate;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * JUnit creates a new instance for each test, so these fields are read again each time. The
     * month is shifted to 1..12 because Calendar.MONTH starts at 0.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR);
    private final int month = now.get(Calendar.MONTH) + 1;
    private final int day = now.get(Calendar.DAY_OF_MONTH);
    private HistoryActivity activity;
    private ListView list;
    private TextView title;
    private TextView sum;

    @Before
    public void start() {
        // Kind 0 counts as expense and kind 1 as income, as the -12.5 and +100 cell figures below
        // show.
        add("餐饮", "午饭", 12.5f, year, month, day, 0);
        add("工资", "", 100f, year, month, day, 1);
        add("交通", "", 8f, year - 1, 3, 5, 0);
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Idling runs the work posted to the main looper during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.h0);
        title = activity.findViewById(R.id.j0);
        sum = activity.findViewById(R.id.i0);
    }

    private ViewPager pager() {
        // The pager lives inside a fragment's view, so it is found through the fragment manager
        // rather than through the activity.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.M);
        return f.requireView().findViewById(R.id.R1);
    }

    /** The shown month's grid; taps day d and returns that day's cell data. */
    private CalendarDate tapDay(int d) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = pager();
        // For a position that is already added, instantiateItem hands back the existing page
        // fragment, so the grid is the one for the shown month.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        GridView grid = page.requireView().findViewById(R.id.e0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CalendarDate date = (CalendarDate) grid.getAdapter().getItem(i);
            // Null cells are skipped, and the first cell whose day equals d is clicked, so d must
            // be a day of the shown month.
            if (date != null && date.date.day == d) {
                grid.performItemClick(null, i, i);
                return date;
            }
        }
        throw new AssertionError("no day " + d);
    }

    @Test
    public void calendarDayListsItsRecordsAndSums() {
        assertEquals(year + "年" + month + "月", title.getText().toString());
        // Before any tap, the list holds today's two records but not last year's.
        assertEquals(2, list.getAdapter().getCount());
        CalendarDate today = tapDay(day);
        assertEquals("+100", today.income);
        assertEquals("-12.5", today.outcome);
        assertEquals(year + "年" + month + "月" + day + "日", title.getText().toString());
        // The sum gives the tapped day's expense and then its income: 12.5 and 100.
        assertEquals("支出:12.5 收入:100", sum.getText().toString());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void monthDialogAndPagingMoveTheCalendar() {
        tapDay(day);
        activity.findViewById(R.id.g0).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The title that follows shows that year cell 0 is last year and grid position 2 is March.
        dialog.yearViews.get(0).performClick();
        ((GridView) dialog.findViewById(R.id.u)).performItemClick(null, 2, 2);
        assertEquals((year - 1) + "年3月", title.getText().toString());
        // Straight after a month is picked, no day is selected, so the sum is empty and the list
        // has no rows until a day is tapped.
        assertEquals("", sum.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
        CalendarDate d5 = tapDay(5);
        assertEquals(year - 1, d5.date.year);
        // That day has only the 8 expense, so the income cell is empty and the sum shows 0 income.
        assertEquals("", d5.income);
        assertEquals("支出:8 收入:0", sum.getText().toString());
        assertEquals(1, list.getAdapter().getCount());

        ViewPager pager = pager();
        // Paging forward moves one month, from March to April of the same year.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals((year - 1) + "年4月", title.getText().toString());
        assertEquals("", sum.getText().toString());
        // April has no records, so both the day cell and the sum stay empty.
        assertEquals("", tapDay(6).outcome);
        assertEquals("", sum.getText().toString());

        // the dialog reopens on the last pick
        activity.findViewById(R.id.g0).performClick();
        dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(year - 1, dialog.monthAdapter.year);
        // Position 2 is March again, the last month picked.
        assertEquals(2, dialog.monthAdapter.selectedPosition);
    }

    /** Long-presses the first record and picks a context menu entry. */
    private void pickFromContextMenu(int index) {
        list.showContextMenuForChild(list.getChildAt(0));
        // Entry 0 starts RecordActivity and entry 1 asks for a confirmation, as
        // recordsEditAndDeleteFromHere shows.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
    }

    @Test
    public void recordsEditAndDeleteFromHere() {
        tapDay(day);
        pickFromContextMenu(0);
        // Row 0 is the income record, and the started intent's extra is compared with it field by
        // field.
        AccountBean income = (AccountBean) list.getAdapter().getItem(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        // ListString is a flat, ordered list: id, type name, a mipmap id, remark, money, time,
        // year, month, day, kind and a trailing marker.
        // RecordActivityTest.listStringKindChoosesPage builds the same layout.
        assertEquals(Arrays.asList(String.valueOf(income.getId()), "工资", String.valueOf(R.mipmap.out_0), "",
                "100.0", income.getTime(), "" + year, "" + month, "" + day, "1", "histroy"),
                next.getStringArrayListExtra("ListString"));

        pickFromContextMenu(1);
        // The negative button cancels, so both of today's records stay in the database.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, LedgerDao.queryAccountsOfDayRaw(year, month, day).size());
        pickFromContextMenu(1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button deletes row 0, the income, which leaves only the expense in both the
        // list and the database.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("餐饮", LedgerDao.queryAccountsOfDayRaw(year, month, day).get(0).getTypeName());
    }

    @Test
    public void feedAdShowsAndATapDismissesIt() {
        FrameLayout frame = activity.findViewById(R.id.K);
        // The feed ad is the holder's single child, and a click on it removes it.
        assertEquals(1, frame.getChildCount());
        frame.getChildAt(0).performClick();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void formatDatesJoinsDatesEachFollowedByASpace() {
        // An empty list gives an empty string. Every date, the last one included, is followed by a
        // space, and month and day are not zero-padded.
        assertEquals("", HistoryActivity.Companion.formatDates(Collections.emptyList()));
        assertEquals("2024-3-5 2024-12-31 ", HistoryActivity.Companion.formatDates(
                Arrays.asList(new CalendarDate(2024, 3, 5), new CalendarDate(2024, 12, 31))));
    }
}
