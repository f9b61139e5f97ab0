/*
 * List item that shows a square swatch filled with a hex color, for a RecyclerView driven by
 * FlexibleAdapter. createViewHolder builds a ViewHolder whose views ButterKnife binds, and
 * bindViewHolder fills it. On each bind it makes a new bitmap sized from the screen width and
 * columns, paints it with colorHex and shows the check mark only while selected is set. The
 * default label appears only for the transparent white value.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public final class ColorDefaultItem extends TitledAdapterItem {
    public String colorHex;
    public int columns;
    boolean selected;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View adapterView, FlexibleAdapter adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public ColorDefaultItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_color_default;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The side is the screen width / (columns + 1), for example 1080 / (4 + 1) = 216 px, so
        // this swatch is smaller than one full column.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / (columns + 1)
                , ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / (columns + 1), Bitmap.Config.ARGB_4444);
        bitmap.eraseColor(Color.parseColor(colorHex));
        viewHolder.ivImage.setImageBitmap(bitmap);
        viewHolder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The literal is compared as an exact string, so the same color written in lower case
        // would hide the label.
        if (colorHex.equals("#00FFFFFF")) {
            viewHolder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDefault.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_default)
        TextView tvDefault;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
