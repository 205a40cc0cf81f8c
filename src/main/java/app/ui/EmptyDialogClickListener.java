/*
 * Do-nothing DialogInterface click listener; a button given it gets only the dialog's own default
 * handling.
 */
package app.ui;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
