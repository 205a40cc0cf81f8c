/*
 * Drives RecordActivity, whose pager holds two BaseRecordFragment pages, expense at index 0 and
 * income at 1, by sending synthetic touches to its on-screen number keyboard. It then checks what
 * LedgerDao stored. A record is reached from MainActivity's add button or its long-press menu, or
 * by building RecordActivity directly from an empty intent or a ListString extra. Pressing done
 * either saves and finishes the activity, or shows a toast and keeps it open.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.britelin.wnjzb.R;
import com.britelin.wnjzb.frag_record.BaseRecordFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import accounting.AccountBean;
import accounting.LedgerDao;
import app.ui.AppPrefs;
import app.ui.DateTimePickerDialog;
import app.ui.NoteEditDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding, editing and deleting records: RecordActivity, reached from Main as a person does. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private final Calendar c = Calendar.getInstance();
    private final int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);

    @Before
    public void noAds() {
        // A current ad time keeps the feed ad away, and the ad test moves it back itself.
        AppPrefs.INSTANCE.setAdTime(System.currentTimeMillis());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static RecordActivity record(Intent intent) {
        RecordActivity a = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private static BaseRecordFragment page(RecordActivity a, int i) {
        // The page is taken from the pager's adapter by index: 0 for expense, 1 for income.
        return (BaseRecordFragment) ((FragmentPagerAdapter) pager(a).getAdapter()).getItem(i);
    }

    private static ViewPager pager(RecordActivity a) {
        return a.findViewById(R.id.l1);
    }

    private List<AccountBean> today() {
        // Today's rows come straight from the database, newest first.
        return LedgerDao.queryAccountsOfDayRaw(y, m, d);
    }

    /** Taps keys of the number keyboard: digits and '.', d = delete, c = clear, = done. */
    private static void keys(BaseRecordFragment f, String keys) {
        for (char ch : keys.toCharArray()) {
            // Digits and '.' are sent as their own char codes, which the keys use as their first
            // code, while 'd', 'c' and '=' map to the Keyboard constants.
            int code = ch == 'd' ? Keyboard.KEYCODE_DELETE : ch == 'c' ? Keyboard.KEYCODE_CANCEL
                    : ch == '=' ? Keyboard.KEYCODE_DONE : ch;
            // The loop does not stop at a match, so every key whose first code matches is pressed.
            for (Keyboard.Key k : f.keyboard.getKeyboard().getKeys()) {
                if (k.codes[0] == code) {
                    long t = SystemClock.uptimeMillis();
                    // Each touch lands on the key's centre, and a down followed by an up 50 ms
                    // later counts as one tap.
                    float x = k.x + k.width / 2f, yy = k.y + k.height / 2f;
                    f.keyboard.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, yy, 0));
                    f.keyboard.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, yy, 0));
                }
            }
        }
        // Idling once after the whole string lets posted work run before the test checks the
        // result.
        idle();
    }

    /** Long-presses Main's row of the record at index i and picks a context menu entry. */
    private static void contextMenu(MainActivity main, int i, int entry) {
        ListView lv = main.getBinding().mainLv;
        lv.getChildAt(i + 1).performLongClick(); // the header is child 0
        android.app.AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Both entry texts are pinned here, so entry 0 opens RecordActivity and entry 1 leads to a
        // confirmation.
        assertEquals("修改记录", menu.getListView().getAdapter().getItem(0).toString());
        assertEquals("删除记录", menu.getListView().getAdapter().getItem(1).toString());
        shadowOf(menu).clickOnItem(entry);
        idle();
    }

    @Test
    public void addExpenseThenIncome() {
        MainActivity main = main();
        main.findViewById(R.id.W0).performClick();
        RecordActivity a = record(shadowOf(main).getNextStartedActivity());
        BaseRecordFragment out = page(a, 0);
        // Cell 1 of the expense grid is checked at the end against queryTypes(0).get(1).
        out.typeGrid.performItemClick(out.typeGrid.getChildAt(1), 1, 1);
        keys(out, "12.5=");
        assertTrue(a.isFinishing());

        main.findViewById(R.id.W0).performClick();
        a = record(shadowOf(main).getNextStartedActivity());
        ((TabLayout) a.findViewById(R.id.k1)).getTabAt(1).view.performClick();
        assertEquals(1, pager(a).getCurrentItem());
        BaseRecordFragment in = page(a, 1);
        in.typeGrid.performItemClick(in.typeGrid.getChildAt(0), 0, 0);
        assertEquals(LedgerDao.queryTypes(1).get(0).getTypeName(), in.typeName.getText().toString());
        keys(in, "300=");
        assertTrue(a.isFinishing());

        List<AccountBean> list = today(); // newest first
        assertEquals(2, list.size());
        assertEquals(1, list.get(0).getKind());
        assertEquals(300f, list.get(0).getMoney(), 0);
        // The stored image is the picked type's selected image id.
        assertEquals(LedgerDao.queryTypes(1).get(0).getSelectedImageId(), list.get(0).getImageId());
        assertEquals(0, list.get(1).getKind());
        assertEquals(12.5f, list.get(1).getMoney(), 0);
        assertEquals(LedgerDao.queryTypes(0).get(1).getTypeName(), list.get(1).getTypeName());
        // The first 11 characters are the zero-padded date: 4 + 1 + 2 + 1 + 2 + 1.
        assertEquals(String.format("%d年%02d月%02d日", y, m, d), list.get(1).getTime().substring(0, 11));
    }

    @Test
    public void emptyOrZeroAmountIsRefused() {
        for (int kind = 0; kind < 2; kind++) {
            // A bare intent has no ListString, so each pass enters a new record on the page for
            // that kind.
            RecordActivity a = record(new Intent());
            BaseRecordFragment f = page(a, kind);
            keys(f, "=");
            assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
            // d deletes the last character, so 12 becomes 1.
            keys(f, "12d");
            assertEquals("1", f.amountInput.getText().toString());
            // c clears the field, so done meets the empty case again.
            keys(f, "c=");
            assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
            // Toasts are reset so that the count covers only the 00 attempt, which shows one toast
            // and saves nothing.
            ShadowToast.reset();
            keys(f, "00=");
            assertEquals(1, ShadowToast.shownToastCount());
            assertFalse(a.isFinishing());
            // After clearing, 1..5 has two dots and is refused with a different toast.
            keys(f, "c1..5=");
            assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // None of the refused attempts stored a record.
        assertEquals(0, today().size());
    }

    @Test
    public void remarkAndDate() {
        BaseRecordFragment f = page(record(new Intent()), 0);
        f.remarkView.performClick();
        NoteEditDialog note = (NoteEditDialog) ShadowDialog.getLatestDialog();
        // Spaces around the note are trimmed when OK is pressed.
        note.etInput.setText(" 午饭 ");
        note.btnOK.performClick();
        assertEquals("午饭", f.remarkView.getText().toString());
        assertFalse(note.isShowing());

        f.dateView.performClick();
        DateTimePickerDialog dp = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so 4 is May, and hour 8 and minute 5 are zero-padded into
        // 08:05.
        dp.binding.dialogTimeDp.updateDate(2023, 4, 6);
        dp.binding.dialogTimeEtHour.setText("8");
        dp.binding.dialogTimeEtMinute.setText("5");
        dp.binding.dialogTimeBtnEnsure.performClick();
        assertEquals("2023年05月06日 08:05", f.dateView.getText().toString());
        keys(f, "7=");

        // The record is saved on the picked date, so it is looked up on 2023-05-06 and not today.
        AccountBean b = LedgerDao.queryAccountsOfDayRaw(2023, 5, 6).get(0);
        assertEquals("午饭", b.getRemark());
        assertEquals("2023年05月06日 08:05", b.getTime());
        assertEquals(7f, b.getMoney(), 0);
    }

    /**
     * Inserts a record today at 09:30 with the first type of the given kind and the remark r0 or
     * r1.
     */
    private void add(float money, int kind) {
        AccountBean b = new AccountBean(0);
        b.setTypeName(LedgerDao.queryTypes(kind).get(0).getTypeName());
        b.setIconRes(LedgerDao.queryTypes(kind).get(0).getSelectedImageId());
        b.setRemark("r" + kind);
        b.setAmount(money);
        b.setDate(String.format("%d年%02d月%02d日 09:30", y, m, d));
        b.setYear(y);
        b.setMonth(m);
        b.setDay(d);
        b.setType(kind);
        LedgerDao.insertAccount(b);
    }

    @Test
    public void editIncomeFromMain() {
        add(40, 0);
        add(2500, 1);
        MainActivity main = main();
        contextMenu(main, 0, 0); // the income, newest first
        RecordActivity a = record(shadowOf(main).getNextStartedActivity());
        // Editing an income opens the pager on page 1, with its amount and remark filled in.
        assertEquals(1, pager(a).getCurrentItem());
        BaseRecordFragment in = page(a, 1);
        assertEquals("2500", in.amountInput.getText().toString());
        in.remarkView.performClick();
        NoteEditDialog note = (NoteEditDialog) ShadowDialog.getLatestDialog();
        assertEquals("r1", note.etInput.getText().toString());
        note.etInput.setText("奖金");
        note.btnOK.performClick();
        keys(in, "d9.5="); // at the cursor after the amount: 2500 -> 250 -> 2509.5
        assertTrue(a.isFinishing());

        List<AccountBean> list = today();
        // The edit updates the same record, so there are still two.
        assertEquals(2, list.size());
        assertEquals(2509.5f, list.get(0).getMoney(), 0);
        assertEquals(1, list.get(0).getKind());
        assertEquals("奖金", list.get(0).getRemark());
    }

    @Test
    public void listStringKindChoosesPage() {
        // Eleven fields in the order HistoryActivityTest checks: id 5, type name, a mipmap id, an
        // empty remark, money, time, year, month, day, kind 0 and a trailing marker.
        ArrayList<String> s = new ArrayList<>(Arrays.asList("5", "餐饮", "" + R.mipmap.D, "", "40.0",
                "2024年01月02日 10:00", "2024", "1", "2", "0", "recode"));
        RecordActivity a = record(new Intent().putStringArrayListExtra("ListString", s));
        assertEquals(0, pager(a).getCurrentItem());
        BaseRecordFragment out = page(a, 0);
        assertEquals("餐饮", out.typeName.getText().toString());
        assertEquals("", out.remarkView.getText().toString());
        assertEquals(5, out.bill.getId());
        out.dateView.performClick(); // the time dialog starts at the record's date
        DateTimePickerDialog dp = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2024, dp.binding.dialogTimeDp.getYear());
        // The picker opens on the record's time: year 2024, day 2, hour 10.
        assertEquals(2, dp.binding.dialogTimeDp.getDayOfMonth());
        assertEquals("10", dp.binding.dialogTimeEtHour.getText().toString());
        // Only the page for the record's kind is in edit mode, and the income page is not.
        assertFalse(page(a, 1).isEdit);
    }

    @Test
    public void deleteFromMain() {
        add(40, 0);
        add(60, 0);
        MainActivity main = main();
        // The month expense before the delete is 40 + 60 = 100.
        assertEquals("￥100", ((TextView) main.findViewById(R.id.E0)).getText().toString());
        // Row 0 is the newer 60 record. The negative button keeps it, and the positive one deletes
        // it, leaving 40.
        contextMenu(main, 0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, today().size());
        contextMenu(main, 0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, today().size());
        assertEquals(40f, today().get(0).getMoney(), 0);
        assertEquals(2, main.getBinding().mainLv.getCount()); // header + one
        assertEquals("￥40", ((TextView) main.findViewById(R.id.E0)).getText().toString());
    }

    @Test
    public void feedAdAfterThirtySecondsAndTapDismisses() {
        FrameLayout ad = record(new Intent()).getBinding().flContent;
        assertEquals(0, ad.getChildCount());
        // An ad time 30 s back, plus the time the test has taken, passes the gate, while the
        // current time set in noAds does not.
        AppPrefs.INSTANCE.setAdTime(System.currentTimeMillis() - 30_000);
        ad = record(new Intent()).getBinding().flContent;
        assertEquals(1, ad.getChildCount());
        ad.getChildAt(0).performClick();
        assertEquals(0, ad.getChildCount());
    }
}
