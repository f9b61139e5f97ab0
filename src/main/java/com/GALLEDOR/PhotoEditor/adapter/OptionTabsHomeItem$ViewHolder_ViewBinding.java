/*
 * Links the home option holder's icon ImageView and caption TextView to views found by id in the
 * inflated cell, and sets them back to null on unbind.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class OptionTabsHomeItem$ViewHolder_ViewBinding implements Unbinder{
   private OptionTabsHomeItem.ViewHolder target;
   
   public OptionTabsHomeItem$ViewHolder_ViewBinding(OptionTabsHomeItem.ViewHolder target, View source) {
      this.target = target;
      target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field \'ivImage\'", ImageView.class);
      // Like the icon lookup, this throws if tv_name is missing or is not a TextView, naming
      // tvName in the message.
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field \'tvName\'", TextView.class);
   }
   
   @Override
   public void unbind() {
      OptionTabsHomeItem.ViewHolder target = this.target;
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivImage = null;
         target.tvName = null;
      }
   }
}
