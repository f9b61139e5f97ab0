package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.utils.ScreenUtils;
import com.poorteam.texttophoto.R;

/**
 * Grid cell showing a solid color swatch, with a marker when selected.
 */
public final class ColorTemplateItem extends TitledAdapterItem {
    public String colorHex;
    public int columns;
    public boolean selected;

    @Override
    public final RecyclerView.x a(View adapterView, eu.davidea.flexibleadapter.b_2 adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public ColorTemplateItem(String id) {
        super(id);
    }

    @Override
    public final int c() {
        return R.layout.image_template_item;
    }

    @Override
    public final void a(RecyclerView.x holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The swatch is a square of screen width / columns. For example, 1080 px with columns = 3
        // gives 360 px. A columns value of 0 throws ArithmeticException.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / columns
                , ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / columns, Bitmap.Config.ARGB_4444);
        bitmap.eraseColor(Color.parseColor(colorHex));
        viewHolder.ivImage.setImageBitmap(bitmap);
        viewHolder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends eu.davidea.b.c {
        @BindView
        ImageView ivImage;
        @BindView
        ImageView ivSelected;

        public ViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter);
            ButterKnife.a(this, view);
        }
    }
}
