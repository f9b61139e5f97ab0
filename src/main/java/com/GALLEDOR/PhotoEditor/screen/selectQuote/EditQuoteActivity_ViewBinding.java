/*
 * Connects the quote-editing layout to EditQuoteActivity. The constructor stores the EditText in
 * the activity and sends clicks on four views to its click method. It keeps each view in a field
 * so that unbind can detach its listener.
 */
package com.GALLEDOR.PhotoEditor.screen.selectQuote;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class EditQuoteActivity_ViewBinding implements Unbinder {
  private EditQuoteActivity target;

  private View viewBtnMoreQuote;

  private View viewTvCancel;

  private View viewTvDone;

  private View viewBtnRandom;

  /**
   * Each required lookup throws if its id is absent from source. The debouncing listener ignores a
   * second click that lands before the first has been handled.
   */
  public EditQuoteActivity_ViewBinding(final EditQuoteActivity target, View source) {
    this.target = target;

    View view;
    target.edtQuote = Utils.findRequiredViewAsType(source, R.id.edt_quote, "field 'edtQuote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_more_quote, "method 'click'");
    viewBtnMoreQuote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'click'");
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random, "method 'click'");
    viewBtnRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the views, so calling unbind twice throws IllegalStateException.
    EditQuoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtQuote = null;

    // Dropping the listeners releases the views' references to the activity.
    viewBtnMoreQuote.setOnClickListener(null);
    viewBtnMoreQuote = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewBtnRandom.setOnClickListener(null);
    viewBtnRandom = null;
  }
}
