package com.GALLEDOR.PhotoEditor.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.utils.ScreenUtils;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.b.e;

import java.util.List;

/**
 * Expandable parent row. Its children are subItems, and it tracks its own expanded state.
 */
public final class EffectParentItem extends TitledAdapterItem implements eu.davidea.flexibleadapter.b.b, e {
    public String title3;
    private boolean expanded;

    public EffectParentItem(String id) {
        super(id);
        d(true);
        b(false);
        this.expanded = expanded;
        c(true);
    }

    /**
     * The adapter reads and writes expansion through d() and a(boolean), which share the expanded
     * field.
     */
    @Override
    public final boolean d() {
        return expanded;
    }

    @Override
    public final void a(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the subItems field itself, so changes to that list show through.
     */
    @Override
    public final List<TitledAdapterItem> e() {
        return this.subItems;
    }

    @Override
    public final RecyclerView.x a(View adapterView, eu.davidea.flexibleadapter.b_2 adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    @Override
    public final int c() {
        return R.layout.item_effect_parent;
    }

    @Override
    public final void a(RecyclerView.x holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This is a blank placeholder square of screen width / 5, for example 216 px at 1080 px,
        // and it is never drawn into.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / 5, ScreenUtils.getScreenSize(viewHolder.a.getContext()).x / 5, Bitmap.Config.ARGB_4444);
        viewHolder.ivImage.setImageBitmap(bitmap);
        viewHolder.tvTitle.setText(title3);
    }

    public class ViewHolder extends eu.davidea.b.b {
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
