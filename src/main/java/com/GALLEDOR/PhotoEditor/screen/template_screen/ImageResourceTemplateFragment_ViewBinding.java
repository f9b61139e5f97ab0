/*
 * Connects ImageResourceTemplateFragment's rcvImage and refresh fields to the views with ids
 * rcv_image and refresh in the given root, and unbind sets both back to null.
 */
package com.GALLEDOR.PhotoEditor.screen.template_screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class ImageResourceTemplateFragment_ViewBinding implements Unbinder {
  private ImageResourceTemplateFragment target;

  public ImageResourceTemplateFragment_ViewBinding(ImageResourceTemplateFragment target,
      View source) {
    this.target = target;

    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // contain both views.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ImageResourceTemplateFragment target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvImage = null;
    target.refresh = null;
  }
}
