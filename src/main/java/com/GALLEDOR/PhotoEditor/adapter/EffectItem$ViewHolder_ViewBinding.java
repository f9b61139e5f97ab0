/*
 * Binds and releases EffectItem.ViewHolder's image and title views. The constructor looks up each
 * required view by id in the source and assigns it to the holder. unbind nulls both views and the
 * target, and throws IllegalStateException if the bindings were already cleared.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.poorteam.texttophoto.R;

public class EffectItem$ViewHolder_ViewBinding implements Unbinder {
  private EffectItem.ViewHolder target;

  public EffectItem$ViewHolder_ViewBinding(EffectItem.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EffectItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
