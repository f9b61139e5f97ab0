/*
 * Connects DialogSave to its layout. The constructor looks up each required view in source, stores
 * the five option TextViews in the dialog's fields, and attaches debouncing click listeners that
 * forward to selectSave or onclick. References to every clicked view are kept so unbind can detach
 * the listeners and clear the dialog's fields. unbind may run only once.
 */
package com.GALLEDOR.PhotoEditor.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class DialogSave_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as cleared.
   */
  private DialogSave target;

  private View viewTvAuto;

  private View viewTvSd;

  private View viewTvHd;

  private View viewTvHq;

  private View viewTvFullHd;

  private View viewBtnCancel;

  private View viewBtnOk;

  public DialogSave_ViewBinding(DialogSave target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent from source; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'selectSave'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    viewTvAuto = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a quick
    // double tap reaches selectSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sd, "field 'tvSD' and method 'selectSave'");
    target.tvSD = Utils.castView(view, R.id.tv_sd, "field 'tvSD'", TextView.class);
    viewTvSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hd, "field 'tvHD' and method 'selectSave'");
    target.tvHD = Utils.castView(view, R.id.tv_hd, "field 'tvHD'", TextView.class);
    viewTvHd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hq, "field 'tvHQ' and method 'selectSave'");
    target.tvHQ = Utils.castView(view, R.id.tv_hq, "field 'tvHQ'", TextView.class);
    viewTvHq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSave(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_hd, "field 'tvFullHD' and method 'selectSave'");
    target.tvFullHD = Utils.castView(view, R.id.tv_full_hd, "field 'tvFullHD'", TextView.class);
    viewTvFullHd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSave(v);
      }
    });
    // The buttons have no fields in DialogSave, so only their views are kept, for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onclick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onclick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSave target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuto = null;
    target.tvSD = null;
    target.tvHD = null;
    target.tvHQ = null;
    target.tvFullHD = null;

    // Removing each listener drops its reference to the dialog, which it captured through target.
    viewTvAuto.setOnClickListener(null);
    viewTvAuto = null;
    viewTvSd.setOnClickListener(null);
    viewTvSd = null;
    viewTvHd.setOnClickListener(null);
    viewTvHd = null;
    viewTvHq.setOnClickListener(null);
    viewTvHq = null;
    viewTvFullHd.setOnClickListener(null);
    viewTvFullHd = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
