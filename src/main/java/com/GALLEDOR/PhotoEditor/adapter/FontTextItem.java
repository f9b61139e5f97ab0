/*
 * Grid item that shows a text style's preview image and a marker for extended styles.
 * bindViewHolder has Glide load fontStyle.code into ivSticker, resized to a square whose side is
 * the screen width divided by spanCount. It shows tvNew only when fontStyle.extended is true.
 * fontStyle must be set before the item is bound.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public final class FontTextItem extends TitledAdapterItem {
    public com.GALLEDOR.PhotoEditor.model.TextStyle fontStyle;
    public int spanCount;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View adapterView, FlexibleAdapter adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public FontTextItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_font_tabs;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder vh = (ViewHolder) holder;
        // Glide.with(view) ties the load to that view's lifecycle, and into() replaces any earlier
        // request on the same ImageView, so a recycled holder does not show a stale image.
        RequestBuilder<Drawable> builder = Glide.with(vh.ivSticker).load(fontStyle.code);
        RequestOptions options = new RequestOptions();
        // For a 1080 px width and spanCount 3 the size is 360, so Glide decodes at 360 by 360;
        // spanCount of zero throws ArithmeticException.
        int size = ScreenUtils.getScreenSize(vh.itemView.getContext()).x / spanCount;
        builder.apply(options.override(size, size)).into(vh.ivSticker);
        vh.tvNew.setVisibility(fontStyle.extended ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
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
