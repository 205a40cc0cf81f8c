/*
 * Robolectric tests for SettingActivity: the import, export and clear rows, the link to
 * TypeBeanActivity, and the ad gates kept in AppPrefs. Each row opens an AlertDialog whose button
 * is clicked. The main looper is then idled so posted work and its toast finish before the ledger
 * is counted. AppPrefs is a shared singleton, so the @Before resets both ad timestamps to the same
 * moment and clears the category flag, and each test starts from the same state. Every record is
 * seeded in March 2024, the month the count query reads.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.britelin.wnjzb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import accounting.AccountBean;
import accounting.LedgerDao;
import app.ui.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Captured once per test instance, so every ad offset below is measured from the same moment.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void prefs() {
        AppPrefs.INSTANCE.setAdTime(now);
        AppPrefs.INSTANCE.setFullAdTime(now);
        AppPrefs.INSTANCE.setCategoryAd(false);
    }

    /**
     * The date is fixed, so every record lands in March 2024, the month records() counts.
     */
    private static void add(String type, float money, int kind) {
        AccountBean b = new AccountBean(0);
        b.setTypeName(type);
        b.setRemark("");
        b.setMoney(money);
        b.setTime("2024年03月05日 10:00");
        b.setYear(2024);
        b.setMonth(3);
        b.setDay(5);
        b.setKind(kind);
        LedgerDao.insertAccount(b);
    }

    /**
     * Clicks a settings row, then one button of the newest dialog. Idling afterwards lets work
     * posted by the button run before the caller asserts.
     */
    private static void confirm(SettingActivity a, int row, int button) {
        a.findViewById(row).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int records() {
        return LedgerDao.queryAccountsOfMonth(2024, 3).size();
    }

    @Test
    public void exportClearImportAndTypeManager() throws IOException {
        add("餐饮", 12f, 0);
        add("工资", 100f, 1);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        confirm(a, R.id.u1, DialogInterface.BUTTON_POSITIVE); // nothing exported yet
        assertEquals("没有找到导出文件，请先导出数据", ShadowToast.getTextOfLatestToast());
        assertEquals(2, records());
        // Putting a one-byte accounts.dat in the files dir turns the not-found case into a failed
        // import, and both records survive.
        Files.write(new File(a.getFilesDir(), "accounts.dat").toPath(), new byte[] {0}); // unreadable
        confirm(a, R.id.u1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("导入失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, records());
        // Exporting writes the two current records, which the import later restores.
        confirm(a, R.id.t1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        // The negative button cancels the clear, so the count stays at 2.
        confirm(a, R.id.w1, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, records());
        confirm(a, R.id.w1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records());
        add("交通", 3f, 0); // the import clears this one first
        // The count of 2 in the toast comes from the export file. 交通 is gone and 工资 comes first in
        // the month query's order.
        confirm(a, R.id.u1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("导入成功，共2条记录", ShadowToast.getTextOfLatestToast());
        assertEquals("工资", LedgerDao.queryAccountsOfMonth(2024, 3).get(0).getTypeName());
        assertEquals(2, records());

        // Opening the type manager also sets the category ad flag, which the second test relies on
        // when the activity resumes.
        a.findViewById(R.id.x1).performClick();
        assertEquals(TypeBeanActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPrefs.INSTANCE.isCategoryAd());
        a.findViewById(R.id.v1).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void adsBehindTheirGates() {
        // 5 s since the feed ad and 20 s since the full ad are both too recent, so neither a child
        // view nor a dialog appears.
        AppPrefs.INSTANCE.setAdTime(now - 5_000);
        AppPrefs.INSTANCE.setFullAdTime(now - 20_000);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        ViewGroup box = a.findViewById(R.id.K);
        assertEquals(0, box.getChildCount());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // 16 s and 31 s pass both gates. The feed-ad threshold therefore lies between 5 and 16 s,
        // and the full-ad threshold between 20 and 31 s.
        AppPrefs.INSTANCE.setAdTime(now - 16_000);
        AppPrefs.INSTANCE.setFullAdTime(now - 31_000);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        a = c.get();
        idle();
        box = a.findViewById(R.id.K);
        assertEquals(1, box.getChildCount());
        box.getChildAt(0).performClick(); // dismiss
        assertEquals(0, box.getChildCount());
        // Once the feed ad is gone, the full-ad time has been stamped anew and a full-screen
        // dialog is showing.
        assertTrue(AppPrefs.INSTANCE.getFullAdTime() >= now);
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        full.dismiss();
        idle();

        // Back from the type manager: a full-screen ad on each return until one is closed.
        a.findViewById(R.id.x1).performClick();
        // Pausing and resuming the same controller replays the return from the type manager.
        c.pause().resume();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != full && again.isShowing());
        c.pause().resume();
        idle();
        // The flag stays set while the ad is only shown and not yet closed.
        assertTrue(AppPrefs.INSTANCE.isCategoryAd());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Closing the full-screen ad is what clears the flag.
        assertFalse(AppPrefs.INSTANCE.isCategoryAd());
        Dialog last = ShadowDialog.getLatestDialog();
        c.pause().resume();
        idle();
        // With the flag cleared, resuming opens no new dialog, so the latest dialog is still the
        // same object.
        assertTrue(ShadowDialog.getLatestDialog() == last);
    }
}
