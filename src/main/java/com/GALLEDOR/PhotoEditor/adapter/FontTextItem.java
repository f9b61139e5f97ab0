package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.utils.ScreenUtils;
import com.bumptech.glide.c_2;
import com.bumptech.glide.f.e;
import com.bumptech.glide.i;
import com.poorteam.texttophoto.R;

/**
 * Font choice cell. It shows the style's image, sized to one column, and a "new" badge.
 */
public final class FontTextItem extends TitledAdapterItem {
    public com.GALLEDOR.PhotoEditor.model.TextStyle fontStyle;
    public int spanCount;

    @Override
    public final RecyclerView.x a(View adapterView, eu.davidea.flexibleadapter.b_2 adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public FontTextItem(String id) {
        super(id);
    }

    @Override
    public final int c() {
        return R.layout.item_font_tabs;
    }

    @Override
    public final void a(RecyclerView.x holder) {
        ViewHolder vh = (ViewHolder) holder;
        i<Drawable> builder = c_2.a(vh.ivSticker).a(Integer.valueOf(fontStyle.code));
        e options = new e();
        // One column's share of screen width, for example 1080 / 4 = 270 px. A spanCount of 0
        // throws ArithmeticException.
        int size = ScreenUtils.getScreenSize(vh.a.getContext()).x / spanCount;
        builder.a(options.b(size, size)).a(vh.ivSticker);
        // The badge is shown only for styles marked extended.
        vh.tvNew.setVisibility(fontStyle.extended ? View.VISIBLE : View.GONE);
    }

    public class ViewHolder extends eu.davidea.b.c {
        @BindView
        ImageView ivSticker;
        @BindView
        TextView tvNew;

        public ViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter);
            ButterKnife.a(this, view);
        }
    }
}
