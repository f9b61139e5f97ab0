/*
 * Binds and releases ImageTemplateHeaderItem.ViewHolder's views. The constructor looks up the
 * required header text, typed as TextViewBold, and the arrow image by id in the source and sets
 * them on the holder. unbind nulls both and the target, and throws IllegalStateException if it has
 * already run.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.GALLEDOR.PhotoEditor.widget.TextViewBold;
import com.poorteam.texttophoto.R;

public class ImageTemplateHeaderItem$ViewHolder_ViewBinding implements Unbinder {
  private ImageTemplateHeaderItem.ViewHolder target;

  public ImageTemplateHeaderItem$ViewHolder_ViewBinding(ImageTemplateHeaderItem.ViewHolder target, View source) {
    this.target = target;

    target.tvHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextViewBold.class);
    target.ivArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageTemplateHeaderItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.ivArrow = null;
  }
}
