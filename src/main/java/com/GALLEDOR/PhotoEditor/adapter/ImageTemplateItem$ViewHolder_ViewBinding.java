/*
 * Links the image template holder's two ImageView fields to views found by id in the inflated
 * cell, and sets them back to null on unbind.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class ImageTemplateItem$ViewHolder_ViewBinding implements Unbinder{
   private ImageTemplateItem.ViewHolder target;
   
   public ImageTemplateItem$ViewHolder_ViewBinding(ImageTemplateItem.ViewHolder target, View source) {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
      // quoted field name is used in that error message.
      target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field \'ivImage\'", ImageView.class);
      target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field \'ivSelected\'", ImageView.class);
   }
   
   @Override
   public void unbind() {
      ImageTemplateItem.ViewHolder target = this.target;
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivImage = null;
         target.ivSelected = null;
      }
   }
}
