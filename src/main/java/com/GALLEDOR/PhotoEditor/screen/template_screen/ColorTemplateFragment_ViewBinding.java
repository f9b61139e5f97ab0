/*
 * Connects ColorTemplateFragment's rcvImage field to the RecyclerView with id rcv_image in the
 * given root view, and unbind sets that field back to null.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class ColorTemplateFragment_ViewBinding implements Unbinder {
  private ColorTemplateFragment target;

  public ColorTemplateFragment_ViewBinding(ColorTemplateFragment target, View source) {
    this.target = target;

    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColorTemplateFragment target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImage = null;
  }
}
