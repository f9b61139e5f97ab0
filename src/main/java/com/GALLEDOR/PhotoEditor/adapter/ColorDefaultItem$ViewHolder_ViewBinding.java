/*
 * Binds and releases the three views of ColorDefaultItem.ViewHolder. The constructor looks up each
 * required view by id in the source view, checks its type and stores it on the holder. unbind
 * clears all three and the stored target.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.poorteam.texttophoto.R;

public class ColorDefaultItem$ViewHolder_ViewBinding implements Unbinder {
  private ColorDefaultItem.ViewHolder target;

  public ColorDefaultItem$ViewHolder_ViewBinding(ColorDefaultItem.ViewHolder target, View source) {
    this.target = target;

    target.ivImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.ivSelected = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.tvDefault = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
  }

  @Override
  public void unbind() {
    ColorDefaultItem.ViewHolder target = this.target;
    // A second unbind finds target null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivSelected = null;
    target.tvDefault = null;
  }
}
