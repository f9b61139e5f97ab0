/*
 * Expandable header row for a group of effect items in a FlexibleAdapter list. The constructor
 * makes it enabled, visible and selectable. The adapter expands or collapses it through isExpanded
 * and setExpanded and reads its children from getSubItems, which returns the inherited subItems
 * reference itself. Binding shows label next to a bitmap a fifth of the screen width square.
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
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.List;

public final class EffectParentItem extends TitledAdapterItem implements IExpandable, IHeader {
    public String label;
    private boolean expanded;

    public EffectParentItem(String id) {
        super(id);
        setEnabled(true);
        setHidden(false);
        setSelectable(true);
    }

    /**
     * The adapter reads and writes expansion through isExpanded() and setExpanded(boolean), which
     * share the expanded field.
     */
    @Override
    public final boolean isExpanded() {
        return expanded;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final List<TitledAdapterItem> getSubItems() {
        return this.subItems;
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks this as a top-level group, not nested inside another expandable item.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View adapterView, FlexibleAdapter adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.item_effect_parent;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bitmap is created and no color is drawn into it; it only fills a square of the same
        // size as an effect thumbnail, 216 px on a 1080 px screen.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, ScreenUtils.getScreenSize(viewHolder.itemView.getContext()).x / 5, Bitmap.Config.ARGB_4444);
        viewHolder.ivImage.setImageBitmap(bitmap);
        viewHolder.tvTitle.setText(label);
    }

    public class ViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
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
