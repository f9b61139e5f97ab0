/*
 * List item that previews an image filter on a thumbnail next to its label. bindViewHolder scales
 * thumbnail to a fifth of the screen width. If assetPath is set, it opens that asset, hands it
 * with the thumbnail to a new FilterImageProcessor and shows the bitmap read back from the
 * processor's gpuImage. Without assetPath it shows the scaled thumbnail. With no thumbnail nothing
 * is bound, so the holder keeps whatever an earlier bind put there.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.util.ScreenUtils;
import com.GALLEDOR.PhotoEditor.widget.gpu.FilterImageProcessor;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.IOException;
import java.util.List;

public final class EffectItem extends TitledAdapterItem {
    public Bitmap thumbnail;
    public String label;
    public String assetPath;

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View adapterView, FlexibleAdapter adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    public EffectItem(String id) {
        super(id);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_effect;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FilterImageProcessor processor = new FilterImageProcessor(viewHolder.itemView.getContext());
        if (thumbnail != null) {
            // The scaled copy is written back to the field without filtering, for example 1080 / 5
            // = 216 px square.
            thumbnail = Bitmap.createScaledBitmap(thumbnail, ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, false);
            // The field keeps the unfiltered thumbnail, so every bind applies the filter only once.
            Bitmap shown = thumbnail;
            if (assetPath != null) {
                try {
                    processor.applyFilter(thumbnail, viewHolder.itemView.getContext().getAssets().open(assetPath));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                shown = processor.gpuImage.getBitmapWithFilterApplied();
            }
            viewHolder.ivImage.setImageBitmap(shown);
            viewHolder.tvTitle.setText(label);
        }
    }

    class ViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
