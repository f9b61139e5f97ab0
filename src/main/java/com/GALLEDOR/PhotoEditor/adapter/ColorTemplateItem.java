/*
 * List item showing a square color swatch with an optional selection mark, using the
 * image_template_item layout. bindViewHolder creates a new bitmap on each bind, fills it with
 * colorHex and shows ivSelected only while selected is true. colorHex and columns must be set
 * before the item is bound.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public final class ColorTemplateItem extends TitledAdapterItem {
    public String colorHex;
    public int columns;
    public boolean selected;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View adapterView, FlexibleAdapter adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public ColorTemplateItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.image_template_item;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This divides by columns itself, so 1080 / 4 = 270 px per side; columns of zero throws
        // ArithmeticException.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / columns
                , ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / columns, Bitmap.Config.ARGB_4444);
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on any
        // other text.
        bitmap.eraseColor(Color.parseColor(colorHex));
        viewHolder.ivImage.setImageBitmap(bitmap);
        viewHolder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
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
