/*
 * Positive-button handler of the feedback alert. It builds an email intent addressed to the
 * dialog's email, with its subject and a fixed prompt text, offers it through a chooser, and then
 * finishes the dialog's activity.
 */
package com.GALLEDOR.PhotoEditor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class FeedbackMailListener implements DialogInterface.OnClickListener {
    final RateAppDialog dialog;

    FeedbackMailListener(RateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.dialog.context;
        String mailTo = this.dialog.email;
        String subject = this.dialog.subject;
        // EXTRA_EMAIL takes an array, so the single address is wrapped.
        String[] recipients = new String[]{mailTo};
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "Enter your FeedBack");

        // When no app can take the chooser intent, a toast is shown instead; either way the
        // activity is finished next.
        try {
            context.startActivity(Intent.createChooser(intent, "Send FeedBack..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
        ((Activity)this.dialog.context).finish();
    }
}
