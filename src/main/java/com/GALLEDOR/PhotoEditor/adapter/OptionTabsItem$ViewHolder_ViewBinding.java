/*
 * Links the option tab holder's icon, name and badge views to views found by id in the inflated
 * cell, and sets all three back to null on unbind.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class OptionTabsItem$ViewHolder_ViewBinding implements Unbinder{
   private OptionTabsItem.ViewHolder target;
   
   public OptionTabsItem$ViewHolder_ViewBinding(OptionTabsItem.ViewHolder target, View source) {
      this.target = target;
      target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field \'ivIcon\'", ImageView.class);
      target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field \'tvOptionName\'", TextView.class);
      // tv_new is the badge that OptionTabsItem shows or hides; like the other lookups, this
      // throws if it is missing or is not a TextView.
      target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field \'tvNew\'", TextView.class);
   }
   
   @Override
   public void unbind() {
      OptionTabsItem.ViewHolder target = this.target;
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivIcon = null;
         target.tvOptionName = null;
         target.tvNew = null;
      }
   }
}
