package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.widget.TextViewBold;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.b.e;

import java.util.List;

/**
 * Collapsible header whose arrow points down at 0° when expanded and sideways at -90° when
 * collapsed.
 */
public final class ImageTemplateHeaderItem extends TitledAdapterItem implements eu.davidea.flexibleadapter.b.b, e {
    public boolean expanded = false;

    public ImageTemplateHeaderItem(String id) {
        super(id);
        d(true);
        b(false);
        this.expanded = expanded;
        c(true);
    }

    @Override
    public final RecyclerView.x a(View adapterView, eu.davidea.flexibleadapter.b_2 adapter) {
        return new ViewHolder(adapterView, adapter);
    }

    @Override
    public final int c() {
        return R.layout.header_image_template_item;
    }

    @Override
    public final void a(RecyclerView.x holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvHeader.setText(getTitle());
        // The rotation is set directly here so a recycled holder matches this item's state without
        // animating.
        if (expanded) {
            viewHolder.ivArrow.setRotation(0f);
        } else {
            viewHolder.ivArrow.setRotation(-90f);
        }
        // The listener is set on every bind and replaces the one left by the previous item.
        viewHolder.a.setOnClickListener(view -> animateArrow(viewHolder, view));
    }

    /**
     * onClick runs first, so expanded is read afterwards and the arrow animates towards the angle
     * that a(holder) uses for that value.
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
    public final boolean a(eu.davidea.flexibleadapter.b.d filter) {
        return super.a(filter);
    }

    @Override
    public final boolean d() {
        return expanded;
    }

    @Override
    public final void a(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final List<TitledAdapterItem> e() {
        return this.subItems;
    }

    public class ViewHolder extends eu.davidea.b.b {
        @BindView
        ImageView ivArrow;
        @BindView
        TextViewBold tvHeader;

        public ViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter);
            ButterKnife.a(this, view);
        }
    }
}
