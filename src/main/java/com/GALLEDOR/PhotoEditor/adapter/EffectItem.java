package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.utils.ScreenUtils;
import com.GALLEDOR.PhotoEditor.widget.filter.FilterImageProcessor;
import com.poorteam.texttophoto.R;

import java.io.IOException;

/**
 * Effect cell whose thumbnail is optionally filtered with an asset before display.
 */
public final class EffectItem extends TitledAdapterItem {
    public Bitmap thumbnail;
    public String title2;
    public String assetPath;

    @Override
    public final RecyclerView.x a(View adapterView, eu.davidea.flexibleadapter.b_2 adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public EffectItem(String id) {
        super(id);
    }

    @Override
    public final int c() {
        return R.layout.item_effect;
    }

    @Override
    public final void a(RecyclerView.x holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FilterImageProcessor processor = new FilterImageProcessor(viewHolder.a.getContext());
        // With a null thumbnail, nothing is set, and the holder keeps whatever it showed before.
        if (thumbnail != null) {
            // The thumbnail is rescaled to a square of screen width / 5, for example 216 px on a
            // 1080 px screen. The field is overwritten with the scaled copy.
            thumbnail = Bitmap.createScaledBitmap(thumbnail, ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / 5, ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / 5, false);
            // Without assetPath, the scaled thumbnail is shown unfiltered.
            if (assetPath != null) {
                try {
                    processor.applyFilter(thumbnail, viewHolder.a.getContext().getAssets().open(assetPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                thumbnail = processor.gpuImage.a();
            }
            viewHolder.ivImage.setImageBitmap(thumbnail);
            viewHolder.tvTitle.setText(title2);
        }
    }

    class ViewHolder extends eu.davidea.b.c {
        @BindView
        ImageView ivImage;
        @BindView
        TextView tvTitle;

        public ViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter);
            ButterKnife.a(this, view);
        }
    }
}
