/*
 * ButterKnife binding that routes taps on the three home tiles to HomeScreenFragment.click and
 * keeps each tile view so unbind can detach it. findRequiredView throws if an id is missing from
 * the source layout. unbind may run only once; a second call throws IllegalStateException.
 */
package com.GALLEDOR.PhotoEditor.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class HomeScreenFragment_ViewBinding implements Unbinder {
    private HomeScreenFragment target;

    private View viewMyPicture;

    private View viewLibrary;

    private View viewTemplate;

    public HomeScreenFragment_ViewBinding(final HomeScreenFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lo_library, "method 'click'");
        viewLibrary = view;
        // ButterKnife's debouncing listener drops further taps until the main thread has handled
        // the first one, so a quick double tap runs click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_my_picture, "method 'click'");
        viewMyPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lo_template, "method 'click'");
        viewTemplate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran; the guard stops the tiles being cleared twice.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each anonymous listener captures the fragment, so removing it lets the fragment be
        // released while the views still exist.
        this.viewLibrary.setOnClickListener((View.OnClickListener) null);
        this.viewLibrary = null;
        this.viewMyPicture.setOnClickListener((View.OnClickListener) null);
        this.viewMyPicture = null;
        this.viewTemplate.setOnClickListener((View.OnClickListener) null);
        this.viewTemplate = null;
    }
}
