package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.utils.ScreenUtils;
import com.poorteam.texttophoto.R;

/**
 * Grid cell for a plain color. The fully transparent entry also shows a "default" label.
 */
public final class ColorDefaultItem extends TitledAdapterItem {
    public String colorHex;
    public int columns;
    boolean selected;

    @Override
    public final RecyclerView.x a(View adapterView, eu.davidea.flexibleadapter.b_2 adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public ColorDefaultItem(String id) {
        super(id);
    }

    @Override
    public final int c() {
        return R.layout.item_color_default;
    }

    @Override
    public final void a(RecyclerView.x holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The swatch is a square of screen width / (columns + 1). For example, 1080 px with
        // columns = 4 gives 216 px. columns must not be -1.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / (columns + 1)
                , ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / (columns + 1), Bitmap.Config.ARGB_4444);
        // Color.parseColor throws IllegalArgumentException when colorHex is not a valid color
        // string.
        bitmap.eraseColor(Color.parseColor(colorHex));
        viewHolder.ivImage.setImageBitmap(bitmap);
        viewHolder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        // This is an exact string match, so "#00ffffff" does not show the label.
        if (colorHex.equals("#00FFFFFF")) {
            viewHolder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDefault.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends eu.davidea.b.c {
        @BindView
        ImageView ivImage;
        @BindView
        ImageView ivSelected;
        @BindView
        TextView tvDefault;

        public ViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter);
            ButterKnife.a(this, view);
        }
    }
}
