/*
 * Connects an AddQuoteActivity to its title and quote field and sends clicks from both the back
 * view and the add button to the activity's single click method. That method tells the two apart
 * by view id. unbind clears the fields and both listeners, and it throws if the bindings were
 * already cleared.
 */
package com.GALLEDOR.PhotoEditor.screen.moreQuote;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class AddQuoteActivity_ViewBinding implements Unbinder {
    private AddQuoteActivity target;

    private View viewImBack;

    private View viewBtnAdd;

    public AddQuoteActivity_ViewBinding(final AddQuoteActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtQuote = Utils.findRequiredViewAsType(source, R.id.edt_quote, "field 'edtQuote'", EditText.class);
        // Back and add share one handler, so each view reaches click with its own id for the
        // switch to act on.
        view = Utils.findRequiredView(source, R.id.im_back, "method 'click'");
        viewImBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'click'");
        // Each clickable view is held in its own field so unbind can remove exactly the listener
        // set here.
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddQuoteActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edtQuote = null;

        viewImBack.setOnClickListener(null);
        viewImBack = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
