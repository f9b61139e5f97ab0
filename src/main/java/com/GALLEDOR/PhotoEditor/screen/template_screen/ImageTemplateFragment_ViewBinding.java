/*
 * Looks up the RecyclerView with id rcv_image in the inflated view and assigns it to the
 * fragment's rcvImage field. unbind clears that field and the stored target, and the target
 * doubles as a flag, so a second unbind throws IllegalStateException.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class ImageTemplateFragment_ViewBinding implements Unbinder {
  private ImageTemplateFragment target;

  public ImageTemplateFragment_ViewBinding(ImageTemplateFragment target, View source) {
    this.target = target;

    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImage = null;
  }
}
