/*
 * Reaches About and Help the way a user does, by opening Main's drawer and clicking an entry, then
 * builds the started activity from the intent Main fired. fromDrawer returns that intent for each
 * test. openPage clicks an About row, builds the WebActivity it started, checks the title and
 * asset URL, and closes the page with its toolbar back button.
 */
package com.britelin.wnjzb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.britelin.wnjzb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.AppPrefs;

/** About, Help and the web page, opened from Main's drawer. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * A current ad time keeps Main's timed feed ad away, since MainActivityTest shows it appearing
     * only when the stored time is over 30 s old.
     */
    private static Intent fromDrawer(boolean about) {
        AppPrefs.INSTANCE.setAgreeEnter(true);
        AppPrefs.INSTANCE.setAdTime(System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passing false skips the slide animation, so the drawer buttons can be clicked without
        // settling the looper as MainActivityTest.settle does.
        main.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        (about ? main.getBinding().dialogMoreBtnAbout : main.getBinding().dialogMoreBtnHelp).performClick();
        // getNextStartedActivity removes and returns the oldest intent not yet read, or null if
        // none was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void openPage(AboutActivity about, View row, String title, String page) throws Exception {
        row.performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(title, web.getBinding().flToolbar.toolbarTitle.getText().toString());
        assertEquals("file:///android_asset/" + page, shadowOf(web.getBinding().webView).getLastLoadedUrl());
        assertNotNull(web.getAssets().open(page)); // the page is shipped
        web.getBinding().flToolbar.toolbarBack.performClick();
        // isFinishing turns true once finish() has been called, which lets a close be observed
        // without moving the lifecycle further.
        assertTrue(web.isFinishing());
    }

    @Test
    public void aboutRowsRespond() throws Exception {
        Intent intent = fromDrawer(true);
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("1.0", about.getBinding().version.getText().toString());

        // feedback: copy puts the address on the clipboard and keeps the dialog; "yes" and close shut it
        about.getBinding().llFeedback.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // O0 copies and leaves the dialog open, while D1 closes it.
        dialog.findViewById(R.id.O0).performClick();
        ClipboardManager cm = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the primary clip.
        assertEquals("feedback@example.com", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.D1).performClick();
        assertFalse(dialog.isShowing());
        // The first dialog is closed by now, so a second one is opened to check that N0 closes it
        // on its own.
        about.getBinding().llFeedback.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.N0).performClick();
        assertFalse(dialog.isShowing());

        openPage(about, about.getBinding().llPrivacy, "隐私政策", "privacy.html");
        openPage(about, about.getBinding().llUser, "用户协议", "user.html");

        // A back press finishes AboutActivity directly.
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void helpBackCloses() {
        // false makes fromDrawer click the help entry instead of about.
        Intent intent = fromDrawer(false);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        help.getBinding().aboutIvBack.performClick();
        assertTrue(help.isFinishing());
    }
}
