/*
 * Finds the app's launcher activity through the package manager and starts it under Robolectric
 * with a matching intent. It then drains the main looper and prints the visible, non-empty text of
 * the activity's window, followed by that of the latest dialog if one is still showing. start does
 * all of this, and print recurses once for each view it reaches.
 */
package com.britelin.wnjzb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host here (README's start command): starts the launcher activity under Robolectric as
 * Android would from the launcher intent, runs its main looper and prints what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // If no activity in the package declares the main/launcher filter, resolveActivity returns
        // null and the next line throws a NullPointerException.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        // Setting the explicit class and the new-task flag makes getIntent() inside the activity
        // carry the same component and flags that a real launch would.
        intent.setClassName(app, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // setup() runs create, start, resume and makes the activity visible. Idling afterwards
        // runs work posted to the main looper, so anything it shows appears before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Activity on screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // getLatestDialog returns the most recently created dialog, which may already be
        // dismissed, so isShowing is checked too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on screen: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is not VISIBLE or is detached, so a hidden
        // subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
