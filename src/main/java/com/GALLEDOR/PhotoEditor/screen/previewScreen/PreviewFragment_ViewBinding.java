/*
 * Connects the preview layout to PreviewFragment. The constructor looks up the preview ImageView
 * and five clickable views by id, stores the image view in the fragment and routes every click to
 * the fragment's click method. Each clickable view is also kept in a field so that unbind can
 * detach its listener and release it.
 */
package com.GALLEDOR.PhotoEditor.screen.previewScreen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class PreviewFragment_ViewBinding implements Unbinder {
  private PreviewFragment target;

  private View viewTvEdit;

  private View viewTvNext;

  private View viewLoShare;

  private View viewBtnSave;

  private View viewBtnSetWallpager;

  /**
   * Utils.findRequired* throws when an id is missing from source, so the layout must contain all
   * six ids. The debouncing listener drops a click that arrives before the previous one has been
   * handled, so a quick double tap runs click once.
   */
  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    target.imPreview = Utils.findRequiredViewAsType(source, R.id.im_preview, "field 'imPreview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'click'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'click'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lo_share, "method 'click'");
    viewLoShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_wallpager, "method 'click'");
    viewBtnSetWallpager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail at once with IllegalStateException
    // instead of touching fields that are already null.
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imPreview = null;

    // Removing the listeners stops the views from keeping references to the fragment after
    // unbinding.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLoShare.setOnClickListener(null);
    viewLoShare = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnSetWallpager.setOnClickListener(null);
    viewBtnSetWallpager = null;
  }
}
