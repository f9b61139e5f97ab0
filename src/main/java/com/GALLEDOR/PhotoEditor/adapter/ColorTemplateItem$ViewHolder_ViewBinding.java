/*
 * Binds and releases the two views of ColorTemplateItem.ViewHolder. The constructor finds each
 * required view by id in the source and stores it on the holder. unbind nulls both views and the
 * target, and throws if it is called a second time.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.poorteam.texttophoto.R;

public class ColorTemplateItem$ViewHolder_ViewBinding implements Unbinder {
  private ColorTemplateItem.ViewHolder target;

  public ColorTemplateItem$ViewHolder_ViewBinding(ColorTemplateItem.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivSelected = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorTemplateItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivSelected = null;
  }
}
