package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.poorteam.texttophoto.R;

import eu.davidea.b.c;
import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Tab cell with an icon, a name and a "new" badge.
 */
public final class OptionTabsItem extends TitledAdapterItem {
	private boolean isNew;
	public int iconRes;
	public String name;

	public OptionTabsItem(String id) {
		super(id);
	}

	@Override
	public final void a(RecyclerView.ViewHolder holder) {
		OptionTabsItem.ViewHolder viewHolder = (OptionTabsItem.ViewHolder) holder;
		viewHolder.ivIcon.setImageResource(this.iconRes);
		viewHolder.tvOptionName.setText(this.name);
		// The badge is shown only when isNew is true. 8 is View.GONE, so the hidden badge takes no
		// space.
		viewHolder.tvNew.setVisibility(this.isNew ? 0 : 8);
	}

	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new OptionTabsItem.ViewHolder(view, adapter);
	}

	@Override
	public final int c() {
		return R.layout.option_tabs_item;
	}

	public class ViewHolder extends c {
		@BindView
		ImageView ivIcon;
		@BindView
		TextView tvNew;
		@BindView
		TextView tvOptionName;

		public ViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			ButterKnife.bind(this, view);
		}
	}
}
