/*
 * Shows the image template cell's picture from a file path instead of a drawable resource id,
 * reusing the parent's square sizing and selection overlay.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ImagePathTemplateItem extends ImageTemplateItem {
	public String imagePath;

	public ImagePathTemplateItem(String id) {
		super(id);
	}

	@Override
	public final void bindTemplateView(ImageTemplateItem.ViewHolder holder) {
		int windowSize = ScreenUtils.getScreenSize(holder.itemView.getContext()).x;
		// The same third-of-screen square as the parent: a 1080-pixel-wide screen gives 360x360,
		// and integer division drops any remainder.
		int size = (windowSize / 3);
		Glide.with(holder.ivImage)
				.load(this.imagePath)
				.apply(new RequestOptions().override(size, size).centerCrop())
				.into(holder.ivImage);

		holder.ivSelected.setVisibility(this.selected ? View.VISIBLE : View.GONE);
	}
}
