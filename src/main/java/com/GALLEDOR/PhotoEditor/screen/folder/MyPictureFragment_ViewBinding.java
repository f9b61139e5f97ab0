/*
 * Connects a MyPictureFragment to views found under a source view. It stores the picture list and
 * the title in the fragment's fields and sends back-view clicks to the fragment's click method.
 * unbind undoes this once and throws if called again.
 */
package com.GALLEDOR.PhotoEditor.screen.folder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class MyPictureFragment_ViewBinding implements Unbinder {
    private MyPictureFragment target;

    private View viewImBack;

    public MyPictureFragment_ViewBinding(final MyPictureFragment target, View source) {
        this.target = target;

        View view;
        target.rcvPicture = Utils.findRequiredViewAsType(source, R.id.rcv_my_picture, "field 'rcvPicture'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back view is kept in a field only so unbind can take its listener off again.
        view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
        viewImBack = view;
        // The debouncing listener drops a second tap that comes before the main thread has run
        // again after the first, so a quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyPictureFragment target = this.target;
        // Clearing target before anything else makes a repeated unbind fail at once instead of
        // touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvPicture = null;
        target.tvTitle = null;

        viewImBack.setOnClickListener(null);
        viewImBack = null;
    }
}
