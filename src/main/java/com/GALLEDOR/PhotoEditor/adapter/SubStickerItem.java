/*
 * Sticker grid cell that loads a drawable resource into a square whose side is the screen width
 * divided by columns. It also shows the tv_new label while the sticker's slot is marked selected.
 * The owner must set columns and stickerInfo before the item is bound, because bindViewHolder
 * reads both on every bind.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.model.Slot;
import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public final class SubStickerItem extends TitledAdapterItem {
	/**
	 * Must be positive before binding, because it divides the screen width; with 1080 pixels and 4
	 * columns each sticker is decoded at 270x270.
	 */
	public int columns;
	public Slot sticker;
	public Slot stickerInfo;

	public SubStickerItem(String id) {
		super(id);
	}

	@Override
	public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
		SubStickerItem.ViewHolder viewHolder = (SubStickerItem.ViewHolder) holder;
		int windowWidth = ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x;
		int size = (windowWidth / this.columns);
		// stickerInfo.resId is passed as an Integer, which Glide loads as a drawable resource
		// id.
		Glide.with(viewHolder.ivSticker)
				.load(this.stickerInfo.resId)
				.apply(new RequestOptions().override(size, size))
				.into(viewHolder.ivSticker);
		// The label follows stickerInfo.selected, and GONE lets it take no space while that flag
		// is false.
		viewHolder.tvNew.setVisibility(this.stickerInfo.selected ? View.VISIBLE : View.GONE);
	}

	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new SubStickerItem.ViewHolder(view, adapter);
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.item_sticker_tabs;
	}

	public class ViewHolder extends FlexibleViewHolder {
		@BindView(R.id.iv_sticker)
		ImageView ivSticker;
		@BindView(R.id.tv_new)
		TextView tvNew;

		public ViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			ButterKnife.bind(this, view);
		}
	}
}
