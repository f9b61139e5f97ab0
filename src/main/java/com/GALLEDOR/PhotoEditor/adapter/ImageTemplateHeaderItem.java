/*
 * Collapsible section header for a template list that shows its title and an arrow rotated 0
 * degrees when expanded and -90 when collapsed. The adapter uses isExpanded, setExpanded and
 * getSubItems to show or hide the section's children. The public expanded field is the single
 * state that both the adapter and the arrow read. Each bind sets the arrow's angle straight from
 * expanded and installs a click listener that forwards to the holder's onClick before the arrow
 * changes.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.widget.TextViewBold;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;

import java.util.List;

public final class ImageTemplateHeaderItem extends TitledAdapterItem implements IExpandable, IHeader {
    /**
     * Starts collapsed, so a new header first binds with the arrow at -90 degrees.
     */
    public boolean expanded = false;

    public ImageTemplateHeaderItem(String id) {
        super(id);
        setEnabled(true);
        setHidden(false);
        setSelectable(true);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View adapterView, FlexibleAdapter adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.header_image_template_item;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvHeader.setText(getTitle());
        if (expanded) {
            viewHolder.ivArrow.setRotation(0f);
        } else {
            viewHolder.ivArrow.setRotation(-90f);
        }
        // The listener is replaced on every bind, so a recycled view always refers to this item
        // and its current holder.
        viewHolder.itemView.setOnClickListener(view -> animateArrow(viewHolder, view));
    }

    /**
     * onClick runs first, so expanded is read afterwards and the arrow animates towards the angle
     * that bindViewHolder uses for that value.
     */
    private void animateArrow(ViewHolder viewHolder, View view) {
        viewHolder.onClick(view);
        if (expanded) {
            com.github.a.a.c.a(viewHolder.ivArrow)
                    .a()
                    .a("rotation", -90f, 0f)
                    .b();
        } else {
            com.github.a.a.c.a(viewHolder.ivArrow)
                    .a()
                    .a("rotation", 0f, -90f)
                    .b();
        }
    }

    @Override
    public final boolean shouldNotifyChange(IFlexible filter) {
        // Only delegates, so change notifications follow the base item's rule.
        return super.shouldNotifyChange(filter);
    }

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
        // Returns the inherited subItems reference, not a copy, so edits made through it change
        // this header's children.
        return this.subItems;
    }

    @Override
    public int getExpansionLevel() {
        // 0 places this header at the top level of expansion.
        return 0;
    }

    public class ViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_header)
        TextViewBold tvHeader;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
