/*
 * Home-screen option cell pairing an icon with a caption, both drawn in one color. bindViewHolder
 * loads iconRes into the image, applies color as a tint filter on the icon and as the caption's
 * text color, then writes label. The owner sets the three public fields before the item is bound,
 * and the cell uses the item_home_background layout.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public final class OptionTabsHomeItem extends TitledAdapterItem {
	/**
	 * ARGB int shared by the icon tint and the caption text, so the two always match; left at 0
	 * its alpha is zero and the caption text is transparent.
	 */
	public int color;
	public String label;
	public int iconRes;

	public OptionTabsHomeItem(String id) {
		super(id);
	}

	@Override
	public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
		OptionTabsHomeItem.ViewHolder holder = (OptionTabsHomeItem.ViewHolder) viewHolder;
		holder.ivImage.setImageResource(this.iconRes);
		holder.ivImage.setColorFilter(this.color);
		holder.tvName.setTextColor(this.color);
		// The text comes from label, not the inherited title field.
		holder.tvName.setText(this.label);
	}

	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new OptionTabsHomeItem.ViewHolder(view, adapter);
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.item_home_background;
	}

	class ViewHolder extends FlexibleViewHolder {
		@BindView(R.id.iv_image)
		ImageView ivImage;
		@BindView(R.id.tv_name)
		TextView tvName;

		public ViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			// Fills ivImage and tvName from the inflated view; a missing id makes the binding
			// throw here.
			ButterKnife.bind(this, view);
		}
	}
}
