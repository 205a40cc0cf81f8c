/*
 * Exercises MainActivity's list header, drawer, budget dialog and timed feed ad against records
 * inserted straight into LedgerDao. start sets the stored ad time to a chosen age before setup,
 * and that age decides whether the feed ad is added. header gets the list's first view from the
 * adapter, so text can read the figures it shows as formatted strings. Each test keeps that header
 * view and reads it again after later changes.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import accounting.AccountBean;
import accounting.LedgerDao;
import app.ui.AmountInputDialog;
import app.ui.AppPrefs;
import com.britelin.wnjzb.R;
import com.britelin.wnjzb.databinding.ActivityMainBinding;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Calendar c = Calendar.getInstance();
    /**
     * The month is shifted to 1..12 because Calendar.MONTH starts at 0.
     */
    private final int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);

    /**
     * Kind 0 is stored with one fixed type name and any other kind with a second one. The time is
     * zero-padded, for example 2024年03月05日 12:00.
     */
    private void add(float money, int day, int kind) {
        AccountBean b = new AccountBean(0);
        b.setTypeName(kind == 0 ? "餐饮" : "工资");
        b.setMoney(money);
        b.setTime(String.format("%d年%02d月%02d日 12:00", y, m, day));
        b.setYear(y);
        b.setMonth(m);
        b.setDay(day);
        b.setKind(kind);
        LedgerDao.insertAccount(b);
    }

    /**
     * adAgoMs is how long ago the ad time is set. 0 keeps the ad away, while 31 000 lets it show
     * and 20 000 does not, as the last test checks.
     */
    private static ActivityController<MainActivity> start(long adAgoMs) {
        AppPrefs.INSTANCE.setAdTime(System.currentTimeMillis() - adAgoMs);
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return ctl;
    }

    private static View header(MainActivity a) {
        ListView lv = a.getBinding().mainLv;
        // Later asserts read this same view after a resume, which works only because position 0
        // gives back the header view the activity keeps updating.
        return lv.getAdapter().getView(0, null, lv);
    }

    private static String text(View header, int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private static void assertStarts(MainActivity a, View v, Class<?> cls) {
        v.performClick();
        assertEquals(cls.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaysRecordsAndSumsRefreshOnResume() {
        add(12.5f, d, 0);
        add(100f, d, 1);
        // The third expense goes on another day of this month: day 2 if today is the 1st,
        // otherwise day 1.
        add(30f, d == 1 ? 2 : 1, 0);
        ActivityController<MainActivity> ctl = start(0);
        MainActivity a = ctl.get();
        View h = header(a);
        // The 3 rows are the header plus today's two records. E0 is the month expense, 12.5 + 30 =
        // 42.5, while D0 counts today only.
        assertEquals(3, a.getBinding().mainLv.getAdapter().getCount());
        assertEquals("￥42.5", text(h, R.id.E0));
        assertEquals("￥100", text(h, R.id.v0));
        // With no budget saved, C0 reads ￥ 0, with a space.
        assertEquals("￥ 0", text(h, R.id.C0));
        assertEquals("今日支出: ￥12.5 收入: ￥100", text(h, R.id.D0));

        // A record inserted while paused appears after resume: 4 rows, with a month expense of
        // 42.5 + 7.5 = 50 and a today expense of 12.5 + 7.5 = 20.
        ctl.pause();
        add(7.5f, d, 0);
        ctl.resume();
        assertEquals(4, a.getBinding().mainLv.getAdapter().getCount());
        assertEquals("￥50", text(h, R.id.E0));
        assertEquals("今日支出: ￥20 收入: ￥100", text(h, R.id.D0));
    }

    @Test
    public void eyeMasksAmountsAndHeaderOpensChart() {
        MainActivity a = start(0).get();
        View h = header(a);
        ImageView eye = h.findViewById(R.id.x0);
        eye.performClick();
        for (int id : new int[] {R.id.E0, R.id.v0, R.id.C0}) {
            // Each click of the eye flips all three amount fields between masked and plain, and
            // swaps its image between n0 and o0.
            assertTrue(((TextView) h.findViewById(id)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        assertEquals(R.mipmap.n0, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        for (int id : new int[] {R.id.E0, R.id.v0, R.id.C0}) {
            assertTrue(((TextView) h.findViewById(id)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        }
        assertEquals(R.mipmap.o0, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertStarts(a, h, MonthOrYearCharActivity.class);
        a.getBinding().mainLv.getChildAt(0).performLongClick(); // no record menu on the header
        // No alert dialog was created in this test, so the latest one is still null.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Runs the drawer's slide to its end (no frames are drawn here). */
    private static void settle(DrawerLayout drawer) {
        // The drawer's scroller is time-based, so the looper clock is moved first. computeScroll,
        // which is normally driven by drawing, then applies the final offset, and idle runs
        // whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOpensScreensAndBackClosesItFirst() {
        MainActivity a = start(0).get();
        ActivityMainBinding b = a.getBinding();
        DrawerLayout drawer = b.drawerLayout;
        b.mainBtnMore.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Each assertStarts reads exactly one started intent, so the five clicks and five checks
        // stay paired.
        assertStarts(a, b.dialogMoreBtnAbout, AboutActivity.class);
        assertStarts(a, b.dialogMoreBtnRecord, HistoryActivity.class);
        assertStarts(a, b.dialogMoreBtnSetting, SettingActivity.class);
        assertStarts(a, b.dialogMoreBtnInfo, MonthOrYearCharActivity.class);
        assertStarts(a, b.dialogMoreBtnHelp, HelpActivity.class);

        // With the drawer open, the first back press only closes it, and the activity finishes on
        // the second.
        a.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void budgetRefusesNonPositiveAndShowsRemaining() {
        add(12.5f, d, 0);
        ActivityController<MainActivity> ctl = start(0);
        View h = header(ctl.get());
        // Clicking C0 opens the amount dialog. An empty field, "." and "0" are each refused with a
        // toast, and the dialog stays open.
        h.findViewById(R.id.C0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AmountInputDialog);
        EditText amount = dialog.findViewById(R.id.p);
        View confirm = dialog.findViewById(R.id.o);
        confirm.performClick();
        assertEquals("输入数据不能为空", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        confirm.performClick();
        assertEquals("预算金额不能小于0", ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        confirm.performClick();
        assertEquals("预算金额不能小于0", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A positive value closes the dialog and is saved as a float under bmoney in the budget
        // preferences. The shown remainder is 500 - 12.5 = 487.5.
        amount.setText("500");
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(500f, RuntimeEnvironment.getApplication()
                .getSharedPreferences("budget", Context.MODE_PRIVATE).getFloat("bmoney", 0f), 0f);
        assertEquals("￥487.5", text(h, R.id.C0));
        // The saved budget survives pause and resume, so the remainder is unchanged.
        ctl.pause().resume();
        assertEquals("￥487.5", text(h, R.id.C0));
    }

    @Test
    public void feedAdBehind30sGateAndTapDismissesIt() {
        // 20 s since the last ad is under the gate, so no ad view is added.
        assertEquals(0, start(20_000).get().getBinding().flContent.getChildCount());

        FrameLayout ad = start(31_000).get().getBinding().flContent;
        assertEquals(1, ad.getChildCount());
        long before = System.currentTimeMillis();
        ad.getChildAt(0).performClick();
        assertEquals(0, ad.getChildCount());
        // Dismissing stores the current time as the new ad time, which restarts the 30 s gate.
        assertTrue(AppPrefs.INSTANCE.getAdTime() >= before);
    }
}
