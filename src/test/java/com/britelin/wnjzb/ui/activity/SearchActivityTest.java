/*
 * Robolectric tests for SearchActivity. Before each test the ledger is seeded through LedgerDao
 * with three records: two in the current month and one in March of the previous year. The tests
 * then drive the activity by setting a keyword and clicking, or by picking a month in
 * DatePickerDialog, and they read the results back from the list's adapter. The picked month stays
 * on the activity between searches, which the reopen check and getSelectedYearIndex depend on.
 * Toasts and dialogs are read through Robolectric shadows.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.britelin.wnjzb.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import accounting.AccountBean;
import accounting.LedgerDao;
import app.adapter.MonthAdapter;
import app.ui.DatePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Year and month are read from the clock when the test instance is built, so the first two
     * seeded records fall in the month the activity searches at start. Calendar months count from
     * zero, hence the +1.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private SearchActivity activity;
    private ListView list;

    /**
     * Builds one record from the given fields and inserts it. The time string uses the same y/m/d
     * as the numeric fields so the two date forms agree: 2024, 3, 5 gives 2024年03月05日 12:00.
     */
    static void add(String type, String remark, float money, int y, int m, int d, int kind) {
        AccountBean b = new AccountBean(0);
        b.setTypeName(type);
        b.setIconRes(R.mipmap.out_0);
        b.setRemark(remark);
        b.setMoney(money);
        b.setTime(String.format("%d年%02d月%02d日 12:00", y, m, d));
        b.setYear(y);
        b.setMonth(m);
        b.setDay(d);
        b.setKind(kind);
        LedgerDao.insertAccount(b);
    }

    @Before
    public void start() {
        // Both current-month records contain 午饭 in their remark, one as the whole text and one
        // inside 午饭补贴. The year-old 餐饮 record is only found once its month is picked.
        add("餐饮", "午饭", 12f, year, month, 1, 0);
        add("工资", "午饭补贴", 100f, year, month, 1, 1);
        add("餐饮", "晚饭", 8f, year - 1, 3, 5, 0);
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        list = activity.findViewById(R.id.q1);
    }

    /**
     * Sets the keyword exactly as given, without trimming, so any trimming is up to the activity.
     */
    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.n1)).setText(keyword);
        activity.findViewById(R.id.p1).performClick();
    }

    /**
     * Opens the picker, takes the newest dialog from ShadowDialog, clicks a year view by index and
     * then a month cell. The grid counts from zero, so monthOfYear 3 clicks position 2.
     */
    private DatePickerDialog pickMonth(int yearIndex, int monthOfYear) {
        activity.findViewById(R.id.m1).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.yearViews.get(yearIndex).performClick();
        GridView grid = dialog.findViewById(R.id.u);
        grid.performItemClick(null, monthOfYear - 1, monthOfYear - 1);
        return dialog;
    }

    @Test
    public void searchesThisMonthOrAPickedMonth() {
        // The padded keyword still matches both current-month records. The 晚饭 record lies outside
        // the default month.
        search(" 午饭 ");
        assertEquals(2, list.getAdapter().getCount());
        // 餐饮 matches both expense records by type, but only the 12-unit one is in this month.
        search("餐饮");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(12f, ((AccountBean) list.getAdapter().getItem(0)).getMoney(), 0f);

        // Year index 0 with month 3 selects last year's March, so only the 8-unit record matches,
        // and the month click closes the dialog.
        DatePickerDialog dialog = pickMonth(0, 3);
        assertFalse(dialog.isShowing());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(8f, ((AccountBean) list.getAdapter().getItem(0)).getMoney(), 0f);

        // the dialog reopens on the last pick: first year, March
        activity.findViewById(R.id.m1).performClick();
        MonthAdapter months = ((DatePickerDialog) ShadowDialog.getLatestDialog()).monthAdapter;
        assertEquals(year - 1, months.year);
        // Position 2 on the zero-based grid is the month that pickMonth clicked.
        assertEquals(2, months.selectedPosition);
    }

    @Test
    public void emptyKeywordShowsToastAndNoResultShowsEmptyView() {
        search("餐饮");
        View empty = activity.findViewById(R.id.r1);
        assertEquals(View.GONE, empty.getVisibility());
        search("  ");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        // The blank keyword is refused before any query, so the earlier single result stays.
        assertEquals(1, list.getAdapter().getCount());
        // an empty keyword in the month dialog is refused too and the pick is not kept
        ShadowToast.reset();
        // The toast was reset just before, so only this pick's refusal can be read below. The
        // keyword is still the blank one from the previous search.
        pickMonth(0, 3);
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, activity.getSelectedYearIndex());
        assertEquals(1, list.getAdapter().getCount());

        // A keyword that matches nothing empties the adapter and makes the empty view visible
        // again.
        search("没有");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void feedAdShowsAndATapDismissesIt() {
        FrameLayout frame = activity.findViewById(R.id.K);
        // The ad is added through the main looper, so pending tasks are run before the frame's
        // single child is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frame.getChildCount());
        frame.getChildAt(0).performClick();
        assertEquals(0, frame.getChildCount());
    }
}
