/*
 * Inserts income records with LedgerDao and checks MonthOrYearCharActivity's monthly and yearly
 * totals, the income page's chart entries and rows, the month dialog and the timed feed ad. The
 * activity's pager holds two BaseCharFragment pages, expense at index 0 and income at 1. Switching
 * between month and year mode, or picking a month, reloads the income page from the stored
 * records.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.britelin.wnjzb.R;
import com.britelin.wnjzb.frag_char.BaseCharFragment;
import com.github.mikephil.charting.components.XAxis;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import accounting.AccountBean;
import accounting.LedgerDao;
import app.ui.AppPrefs;
import app.ui.DatePickerDialog;

/** Job 9 (chart) on income data only: OutcomeCharFragment's Color.parseColor("") throws on expense data. */
@RunWith(RobolectricTestRunner.class)
public class MonthOrYearCharActivityTest {
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    /**
     * A second month of the current year that is never the current one: February in January,
     * January otherwise.
     */
    private final int other = month == 1 ? 2 : 1;

    @Before
    public void prefs() {
        // A current ad time keeps the feed ad out of the main test, and feedAdBehindItsGate sets
        // its own ages.
        AppPrefs.INSTANCE.setAdTime(System.currentTimeMillis());
    }

    /**
     * Kind 1 and the in_0 mipmap make an income record. Unlike MainActivityTest, the time string
     * here is not zero-padded.
     */
    private static void income(String type, float money, int y, int m, int d) {
        AccountBean b = new AccountBean(0);
        b.setTypeName(type);
        b.setImageId(R.mipmap.in_0);
        b.setMoney(money);
        b.setTime(y + "年" + m + "月" + d + "日 10:00");
        b.setYear(y);
        b.setMonth(m);
        b.setDay(d);
        b.setKind(1);
        LedgerDao.insertAccount(b);
    }

    private static String text(MonthOrYearCharActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monthAndYearFiguresPagesAndMonthDialog() {
        income("工资", 30f, year, month, 3);
        income("奖金", 10f, year, month, 5);
        income("工资", 20f, year, other, 1);
        MonthOrYearCharActivity a = Robolectric.buildActivity(MonthOrYearCharActivity.class).setup().get();
        idle();
        assertEquals(year + "年" + month + "月份账单", text(a, R.id.g));
        // Only the current month's two incomes count, 30 + 10 = 40, and the other month's 20 is
        // left out.
        assertEquals("共2笔收入，￥ 40", text(a, R.id.h));
        assertEquals("共0笔支出，￥ 0", text(a, R.id.i));
        ViewPager pager = a.findViewById(R.id.j);
        BaseCharFragment out = (BaseCharFragment) a.getFragments().get(0);
        BaseCharFragment in = (BaseCharFragment) a.getFragments().get(1);
        assertEquals(View.GONE, out.chart.getVisibility()); // no expense: the empty view shows
        assertEquals(View.VISIBLE, out.emptyView.getVisibility());

        a.findViewById(R.id.c).performClick();
        idle();
        // After clicking c the pager is on index 1, the income page.
        assertEquals(1, pager.getCurrentItem());
        // The month chart has one entry for each day, and an entry's index is the day minus one,
        // so day 3 is index 2 and day 5 is index 4.
        assertEquals(31, in.chart.data.sets.get(0).entries.size());
        XAxis axis = in.chart.getXAxis();
        assertEquals(month + "-1", axis.s0.a(0f, axis));
        assertEquals(month + "-15", axis.s0.a(14f, axis));
        assertEquals(30f, in.chart.data.sets.get(0).entries.get(2).h, 0f);
        assertEquals(10f, in.chart.data.sets.get(0).entries.get(4).h, 0f);
        // Records are summed per type name, giving two here with the 30 type first.
        assertEquals(2, in.records.size());
        assertEquals("工资", in.records.get(0).getName());
        ListView list = in.listView;
        assertEquals(3, list.getAdapter().getCount()); // chart header + 2 rows
        View row = list.getAdapter().getView(1, null, list);
        // Adapter position 1 is the first record after the chart header, and its share is 30 of 40
        // = 75.0%.
        assertEquals("75.0%", ((TextView) row.findViewById(R.id.q0)).getText().toString());

        a.findViewById(R.id.s1).performClick(); // the year
        idle();
        assertEquals(year + "年账单", text(a, R.id.g));
        // The year counts all three incomes, 30 + 10 + 20 = 60. Its chart has one entry per month,
        // with the other month's 20 at index other - 1.
        assertEquals("共3笔收入，￥ 60", text(a, R.id.h));
        assertEquals(12, in.chart.data.sets.get(0).entries.size());
        assertEquals(20f, in.chart.data.sets.get(0).entries.get(other - 1).h, 0f);

        a.findViewById(R.id.f).performClick(); // a month picked in year mode keeps the year
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ((GridView) dialog.findViewById(R.id.u)).performItemClick(null, other - 1, other - 1);
        idle();
        assertEquals(year + "年账单", text(a, R.id.g));
        // Year mode stays in place, and the first type now sums 30 + 20 = 50 over the year.
        assertEquals(50f, in.records.get(0).getAmount(), 0f);
        a.findViewById(R.id.s1).performClick(); // back to the month, the picked one
        idle();
        assertEquals(year + "年" + other + "月份账单", text(a, R.id.g));
        assertEquals("共1笔收入，￥ 20", text(a, R.id.h));
        // In month mode the other month has a single income of 20 on day 1, which is entry index
        // 0.
        assertEquals(20f, in.chart.data.sets.get(0).entries.get(0).h, 0f);
        assertEquals(1, in.records.size());
        a.findViewById(R.id.f).performClick(); // the dialog reopens on the last pick
        dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(other - 1, dialog.monthAdapter.selectedPosition);
        dialog.dismiss();

        // d puts the pager back on the expense page, and e finishes the activity.
        a.findViewById(R.id.d).performClick();
        assertEquals(0, pager.getCurrentItem());
        a.findViewById(R.id.e).performClick();
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void feedAdBehindItsGate() {
        // 20 s is under the gate, so no ad is added. A second activity built after moving the ad
        // time 31 s back shows one.
        AppPrefs.INSTANCE.setAdTime(System.currentTimeMillis() - 20_000);
        MonthOrYearCharActivity a = Robolectric.buildActivity(MonthOrYearCharActivity.class).setup().get();
        idle();
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.K)).getChildCount());
        AppPrefs.INSTANCE.setAdTime(System.currentTimeMillis() - 31_000);
        a = Robolectric.buildActivity(MonthOrYearCharActivity.class).setup().get();
        idle();
        ViewGroup box = a.findViewById(R.id.K);
        assertEquals(1, box.getChildCount());
        box.getChildAt(0).performClick(); // dismiss
        assertEquals(0, box.getChildCount());
    }
}
