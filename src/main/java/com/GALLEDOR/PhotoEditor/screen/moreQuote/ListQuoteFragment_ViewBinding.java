/*
 * Connects a ListQuoteFragment to its add-quote row and quote list and makes a click on that row
 * call addQuote. unbind clears both fields and the row's listener, and it throws if the bindings
 * were already cleared.
 */
package com.GALLEDOR.PhotoEditor.screen.moreQuote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class ListQuoteFragment_ViewBinding implements Unbinder {
    private ListQuoteFragment target;

    private View viewLoAddQuote;

    public ListQuoteFragment_ViewBinding(final ListQuoteFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the loAddQuote field and the click target, since the same row is
        // both.
        view = Utils.findRequiredView(source, R.id.lo_add_quote, "field 'loAddQuote' and method 'addQuote'");
        target.loAddQuote = view;
        viewLoAddQuote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.addQuote();
            }
        });
        target.rcvQuote = Utils.findRequiredViewAsType(source, R.id.rcv_quote, "field 'rcvQuote'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ListQuoteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loAddQuote = null;
        target.rcvQuote = null;

        // The listener is removed so a later tap on the row cannot call into a fragment whose
        // fields are now null.
        viewLoAddQuote.setOnClickListener(null);
        viewLoAddQuote = null;
    }
}
