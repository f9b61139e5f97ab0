/*
 * Option tab cell with an icon, a name and a "new" badge in the option_tabs_item layout.
 * bindViewHolder copies iconRes and name into the holder's views and toggles the badge from isNew.
 * TextFontItem builds these items for its alignment row.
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

public final class OptionTabsItem extends TitledAdapterItem {
	private boolean isNew;
	/**
	 * Set directly by whoever builds the item; for example, TextFontItem's alignment row fills
	 * iconRes and name from the DialogOptionData arrays at the same index.
	 */
	public int iconRes;
	public String name;

	public OptionTabsItem(String id) {
		super(id);
	}

	@Override
	public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
		// The cast relies on FlexibleAdapter having created this holder through createViewHolder
		// for this item's layout.
		OptionTabsItem.ViewHolder viewHolder = (OptionTabsItem.ViewHolder) holder;
		viewHolder.ivIcon.setImageResource(this.iconRes);
		viewHolder.tvOptionName.setText(this.name);
		// The badge is shown only when isNew is true; GONE, so the hidden badge takes no space.
		viewHolder.tvNew.setVisibility(this.isNew ? View.VISIBLE : View.GONE);
	}

	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new OptionTabsItem.ViewHolder(view, adapter);
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.option_tabs_item;
	}

	public class ViewHolder extends FlexibleViewHolder {
		@BindView(R.id.iv_icon)
		ImageView ivIcon;
		@BindView(R.id.tv_new)
		TextView tvNew;
		@BindView(R.id.tv_option_name)
		TextView tvOptionName;

		public ViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			// Fills ivIcon, tvNew and tvOptionName from the inflated view before bindViewHolder
			// uses them.
			ButterKnife.bind(this, view);
		}
	}
}
