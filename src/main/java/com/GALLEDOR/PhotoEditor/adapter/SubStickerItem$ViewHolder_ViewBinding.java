/*
 * Links the sticker holder's image and label views to views found by id in the inflated cell, and
 * sets them back to null on unbind.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class SubStickerItem$ViewHolder_ViewBinding implements Unbinder{
   private SubStickerItem.ViewHolder target;
   
   public SubStickerItem$ViewHolder_ViewBinding(SubStickerItem.ViewHolder target, View source) {
      this.target = target;
      target.ivSticker = Utils.findRequiredViewAsType(source, R.id.iv_sticker, "field \'ivSticker\'", ImageView.class);
      // tv_new is the label SubStickerItem toggles from the slot's selected flag; this throws if
      // the view is missing or is not a TextView.
      target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field \'tvNew\'", TextView.class);
   }
   
   @Override
   public void unbind() {
      SubStickerItem.ViewHolder target = this.target;
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivSticker = null;
         target.tvNew = null;
      }
   }
}
