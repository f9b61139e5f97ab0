/*
 * Binds and releases FontTextItem.ViewHolder's sticker image and "new" label. The constructor
 * looks up each required view by id in the source and sets it on the holder. unbind nulls both
 * views and the target, and throws IllegalStateException on a second call.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.poorteam.texttophoto.R;

public class FontTextItem$ViewHolder_ViewBinding implements Unbinder {
  private FontTextItem.ViewHolder target;

  public FontTextItem$ViewHolder_ViewBinding(FontTextItem.ViewHolder target, View source) {
    this.target = target;

    target.ivSticker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_sticker, "field 'ivSticker'", ImageView.class);
    target.tvNew = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    FontTextItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;
    target.tvNew = null;
  }
}
