/*
 * Rating prompt with three choices, shown from BaseActivity's root back press. Good and not good
 * both store Show_rate, so the prompt is not offered again. Good opens the store listing and
 * finishes the activity. Not good hands off to a feedback alert whose two buttons,
 * FeedbackMailListener and ExitListener, read this dialog's context, email and subject. Later just
 * finishes the activity.
 */
package com.GALLEDOR.PhotoEditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.poorteam.texttophoto.R;

public final class RateAppDialog extends Dialog {
    /**
     * Must be an Activity, because each exit path casts it to finish the screen.
     */
    Context context;
    String email, subject;
    /**
     * The only constructor sets this to 1.
     */
    int mode = 0;

    public RateAppDialog(Context context, String email, String subject) {
        super(context);
        this.context = context;
        this.email = email;
        this.subject = subject;
        this.mode = 1;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before any setContentView
        // call.
        this.requestWindowFeature(1);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (this.mode == 0) {
            this.setContentView(R.layout.dialog_rate_app);
        }

        if (this.mode == 1)  {
            this.setContentView(R.layout.dialog_rate_app);
        }

        if (this.mode == 2)  {
            this.setContentView(R.layout.dialog_rate_app);
        }

        // This call runs regardless of mode, so the same layout is shown for every mode value.
        this.setContentView(R.layout.dialog_rate_app);

        TextView goodButton = findViewById(R.id.btn_good);
        TextView notGoodButton = findViewById(R.id.btn_not_good);
        TextView lateButton = findViewById(R.id.btn_late);

        goodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RateAppDialog.this.context).edit();
                editor.putBoolean("Show_rate", true);
                // commit writes synchronously, so the flag is stored before the activity finishes.
                editor.commit();
                com.GALLEDOR.PhotoEditor.rate.RatingHelper.openStoreListing(RateAppDialog.this.context);

                Toast.makeText(RateAppDialog.this.context, "Thanks for rate and review ^^ ", Toast.LENGTH_LONG).show();
                RateAppDialog.this.dismiss();
                ((Activity)RateAppDialog.this.context).finish();
            }
        });

        notGoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RateAppDialog.this.context).edit();
                editor.putBoolean("Show_rate", true);
                editor.commit();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(RateAppDialog.this.context, R.style.DialogTheme);
                alertDialog.setTitle(RateAppDialog.this.context.getString(R.string.title_dialog_feed_back));
                alertDialog.setMessage(RateAppDialog.this.context.getString(R.string.message_dialog_feed_back));
                alertDialog.setPositiveButton(RateAppDialog.this.context.getString(android.R.string.ok), new FeedbackMailListener(RateAppDialog.this));
                alertDialog.setNegativeButton(RateAppDialog.this.context.getString(R.string.exit_app),new ExitListener(RateAppDialog.this));
                AlertDialog dialog = alertDialog.create();
                // The alert can only be closed with one of its two buttons, and both of them
                // finish the activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                // The rate dialog is dismissed after the alert is shown; the alert keeps its own
                // window.
                RateAppDialog.this.dismiss();
            }
        });
        lateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Later stores nothing, so the prompt appears again on the next root back press
                // while online.
                RateAppDialog.this.dismiss();
                ((Activity)RateAppDialog.this.context).finish();

            }
        });
    }
}
