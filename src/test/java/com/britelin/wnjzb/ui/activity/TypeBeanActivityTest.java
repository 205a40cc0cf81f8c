/*
 * Robolectric tests for TypeBeanActivity, the list of bill types, and TypeBeanAddActivity, which
 * adds or edits one. The list starts from the defaults: 8 expense rows (kind 0) first, then 4
 * income rows (kind 1), 12 in all. Row buttons are reached by asking the list adapter for a fresh
 * row view and clicking a child. Each change is checked both in the activity's bean list and
 * through LedgerDao.getTypeList. The add activity is opened from an intent the list started. Its
 * ViewPager holds one page per kind, and saving a page finishes it, with the list picking up the
 * change on resume.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.britelin.wnjzb.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import accounting.BillItem;
import accounting.LedgerDao;

@RunWith(RobolectricTestRunner.class)
public class TypeBeanActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the list row at position. */
    private static void tap(TypeBeanActivity a, int position, int button) {
        // Builds a fresh row view for the position instead of using an on-screen child. Clicks
        // land because the adapter wires the row's buttons in getView. Idling lets the posted work
        // and its toast finish.
        ListView list = a.findViewById(R.id.P1);
        list.getAdapter().getView(position, null, list).findViewById(button).performClick();
        idle();
    }

    /**
     * Reads a kind's page through the pager adapter. The fragment returned must already have a
     * view, or getView gives null.
     */
    private static View page(TypeBeanAddActivity add, int index) {
        ViewPager pager = add.findViewById(R.id.l1);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Reads names straight from LedgerDao, so the stored order can be checked apart from the
     * activity's list.
     */
    private static List<String> names(int kind) {
        List<String> names = new java.util.ArrayList<>();
        for (BillItem b : LedgerDao.getTypeList(kind)) {
            names.add(b.getName());
        }
        return names;
    }

    @Test
    public void moveDeleteAndEditTypes() {
        ActivityController<TypeBeanActivity> c = Robolectric.buildActivity(TypeBeanActivity.class).setup();
        TypeBeanActivity a = c.get();
        idle();
        assertEquals(12, a.getBeanList().size());
        ViewGroup box = a.findViewById(R.id.K); // the feed ad, dismissed by a tap
        assertEquals(1, box.getChildCount());
        box.getChildAt(0).performClick();
        assertEquals(0, box.getChildCount());
        tap(a, 0, R.id.N1); // up at the top
        assertEquals("已经是最前面的数据了", ShadowToast.getTextOfLatestToast());
        tap(a, 7, R.id.M1); // the last expense type down
        assertEquals("已经是最后一条数据了", ShadowToast.getTextOfLatestToast());
        // Moving row 0 down swaps the first two expense types, so 交通 leads in both the list and
        // storage.
        tap(a, 0, R.id.M1);
        assertEquals("移动成功", ShadowToast.getTextOfLatestToast());
        assertEquals("交通", a.getBeanList().get(0).getName());
        assertEquals("交通", names(0).get(0));
        // Moving 交通 back up puts 餐饮 first again.
        tap(a, 1, R.id.N1);
        assertEquals("餐饮", names(0).get(0));

        tap(a, 1, R.id.O1);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the delete leaves all 8 expense types stored.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(8, names(0).size());
        tap(a, 1, R.id.O1);
        // Confirming removes 交通 from row 1, leaving 7 expense types stored and 11 rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(7, names(0).size());
        assertTrue(!names(0).contains("交通"));
        assertEquals(11, a.getBeanList().size());

        // Row 8 is now the second income row, because only 7 expense rows precede it.
        tap(a, 8, R.id.L1); // edit an income type: its page opens filled with it
        Intent edit = shadowOf(a).getNextStartedActivity();
        TypeBeanAddActivity add = Robolectric.buildActivity(TypeBeanAddActivity.class, edit).setup().get();
        idle();
        // Index 1 is the income page.
        assertEquals(1, ((ViewPager) add.findViewById(R.id.l1)).getCurrentItem());
        View page = page(add, 1);
        EditText name = page.findViewById(R.id.c0);
        assertEquals("奖金", name.getText().toString());
        name.setText("红包");
        page.findViewById(R.id.I1).performClick();
        assertTrue(add.isFinishing());
        // The rename keeps the type in place: 红包 is second among the income types and the count
        // stays 4.
        assertEquals("红包", names(1).get(1));
        assertEquals(4, names(1).size());
        // The list only shows the rename after pause and resume. Row 8 is still the second income
        // row.
        c.pause().resume();
        assertEquals("红包", a.getBeanList().get(8).getName());
        ((ListView) a.findViewById(R.id.P1)).getChildAt(1).performLongClick(); // a long press deletes too
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The long press on child 1 deletes the second expense type, leaving 6 stored and 10 rows.
        assertEquals(6, names(0).size());
        assertEquals(10, a.getBeanList().size());
    }

    @Test
    public void addTypesOfBothKinds() {
        TypeBeanActivity a = Robolectric.buildActivity(TypeBeanActivity.class).setup().get();
        // The same add intent is reused for both kinds, so the page comes from the tab selected
        // below.
        a.findViewById(R.id.J1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(TypeBeanAddActivity.class.getName(), intent.getComponent().getClassName());
        for (int kind = 0; kind < 2; kind++) {
            TypeBeanAddActivity add = Robolectric.buildActivity(TypeBeanAddActivity.class, intent).setup().get();
            idle();
            ViewGroup box = add.findViewById(R.id.K); // the feed ad, dismissed by a tap
            assertEquals(1, box.getChildCount());
            box.getChildAt(0).performClick();
            assertEquals(0, box.getChildCount());
            ((TabLayout) add.findViewById(R.id.k1)).getTabAt(kind).select();
            assertEquals(kind, ((ViewPager) add.findViewById(R.id.l1)).getCurrentItem());
            View page = page(add, kind);
            GridView grid = page.findViewById(R.id.Z);
            // Grid position 2 picks the third icon, so both image ids must equal those of the
            // third default type of that kind.
            grid.performItemClick(null, 2, 2);
            ((EditText) page.findViewById(R.id.c0)).setText("新" + kind);
            page.findViewById(R.id.I1).performClick();
            assertTrue(add.isFinishing());
            // A new type goes to the end: index 8 after the 8 expense defaults, or index 4 after
            // the 4 income defaults.
            BillItem last = LedgerDao.getTypeList(kind).get(kind == 0 ? 8 : 4);
            BillItem icon = LedgerDao.defaultTypes(kind).get(2);
            assertEquals("新" + kind, last.getName());
            assertEquals(icon.getImageId(), last.getImageId());
            assertEquals(icon.getSelectedImageId(), last.getSelectedImageId());
        }
    }
}
