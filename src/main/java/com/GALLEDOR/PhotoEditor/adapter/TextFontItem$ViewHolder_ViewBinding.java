/*
 * Links the text-option holder's icon, name, badge and nested RecyclerView to views found by id in
 * the inflated row, and sets all four back to null on unbind.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.poorteam.texttophoto.R;

public class TextFontItem$ViewHolder_ViewBinding implements Unbinder{
   private TextFontItem.ViewHolder target;
   
   public TextFontItem$ViewHolder_ViewBinding(TextFontItem.ViewHolder target, View source) {
      this.target = target;
      target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field \'ivIcon\'", ImageView.class);
      target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field \'tvOptionName\'", TextView.class);
      target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field \'tvNew\'", TextView.class);
      // The nested list is typed as a RecyclerView; the holder's constructor gives it a layout
      // manager and adapter right after this binding runs.
      target.rcvTextEffect = Utils.findRequiredViewAsType(source, R.id.rcv_text_effect, "field \'rcvTextEffect\'", RecyclerView.class);
   }
   
   @Override
   public void unbind() {
      TextFontItem.ViewHolder target = this.target;
      // A second unbind call throws, because the first one already set target to null.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivIcon = null;
         target.tvOptionName = null;
         target.tvNew = null;
         target.rcvTextEffect = null;
      }
   }
}
