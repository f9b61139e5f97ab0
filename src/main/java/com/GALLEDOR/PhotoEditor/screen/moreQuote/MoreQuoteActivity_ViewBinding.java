/*
 * Connects a MoreQuoteActivity to its tab layout and view pager and calls its click method when
 * the back view is tapped. unbind clears both fields and the listener once, and it throws
 * IllegalStateException on a second call.
 */
package com.GALLEDOR.PhotoEditor.screen.moreQuote;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.poorteam.texttophoto.R;

public class MoreQuoteActivity_ViewBinding implements Unbinder {
    private MoreQuoteActivity target;

    private View viewImBack;

    public MoreQuoteActivity_ViewBinding(final MoreQuoteActivity target, View source) {
        this.target = target;

        View view;
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // findRequiredView throws instead of returning null when the layout has no im_back view,
        // and its message names the click method.
        view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
        viewImBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // The activity's click takes no view, because the back view is the only one routed
                // to it.
                target.click();
            }
        });
    }

    @Override
    public void unbind() {
        MoreQuoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
        target.viewPager = null;

        viewImBack.setOnClickListener(null);
        viewImBack = null;
    }
}
