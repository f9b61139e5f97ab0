/*
 * Negative-button handler of the feedback alert that closes the screen by finishing the
 * RateAppDialog's context, which must be an Activity.
 */
package com.GALLEDOR.PhotoEditor;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitListener implements DialogInterface.OnClickListener {
    final RateAppDialog dialog;

    ExitListener(RateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((Activity)this.dialog.context).finish();
    }
}
