/*
 * Grid cell item showing a drawable resource as a square one third of the screen width wide, with
 * a check overlay while selected. The adapter inflates image_template_item, builds the holder
 * through createViewHolder, then calls bindViewHolder. bindViewHolder only forwards to
 * bindTemplateView, so a subclass can change the image source by overriding that one method and
 * still keep the sizing and overlay logic.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class ImageTemplateItem extends TitledAdapterItem {
	/**
	 * Drawable resource id handed to Glide; it stays 0 until setImageResId is called.
	 */
	protected int imageResId;
	protected boolean selected;

	public ImageTemplateItem(String str) {
		super(str);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
		bindTemplateView((ViewHolder) viewHolder);
	}

	public void bindTemplateView(ImageTemplateItem.ViewHolder holder) {
		int windowWidth = ScreenUtils.getScreenSize(holder.itemView.getContext()).x;
		// A 1080-pixel-wide screen gives a 360x360 square: override makes Glide decode at that
		// size, and centerCrop fills it without leaving bars.
		int size = (windowWidth / 3);
		Glide.with(holder.ivImage)
				.load(this.imageResId)
				.apply(new RequestOptions().override(size, size).centerCrop())
				.into(holder.ivImage);

		// GONE, not INVISIBLE, so the overlay takes no space unless the cell is selected.
		holder.ivSelected.setVisibility(this.selected ? View.VISIBLE : View.GONE);
	}

	public final int getImageResId() {
		return this.imageResId;
	}

	public final void setImageResId(int imageResId) {
		this.imageResId = imageResId;
	}

	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new ImageTemplateItem.ViewHolder(view, adapter);
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.image_template_item;
	}

	/**
	 * Only stores the flag, which is read in bindTemplateView, so the overlay changes only when
	 * the item is bound again.
	 */
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public class ViewHolder extends FlexibleViewHolder {
		@BindView(R.id.iv_image)
		ImageView ivImage;
		@BindView(R.id.iv_selected)
		ImageView ivSelected;

		public ViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			ButterKnife.bind(this, view);
		}
	}
}
