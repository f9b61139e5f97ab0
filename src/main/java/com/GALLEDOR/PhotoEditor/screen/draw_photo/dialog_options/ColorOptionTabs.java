/*
 * Color picker tab that shows a 5-column grid of swatches, one per entry in
 * TemplateCatalog.colors. Tab types 8 and 9, the background and highlight types in
 * StickerColorHelper, start with an extra transparent default swatch. The selection is kept in the
 * selected flags of the ColorTemplateItem entries: selectColor sets them from a color value and
 * onItemClick from a tapped item. Each change republishes the whole list.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.GALLEDOR.PhotoEditor.adapter.ColorDefaultItem;
import com.GALLEDOR.PhotoEditor.adapter.ColorTemplateItem;
import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;
import com.GALLEDOR.PhotoEditor.screen.template_screen.TemplateCatalog;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.widget.GridSpacingItemDecoration;

import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

public final class ColorOptionTabs extends OptionTabsBase {

    public ColorOptionTabs(Context context, TabListener listener, int tabType) {
        super(context, listener, true, tabType);
    }

    @Override
    protected final void setupAdapter() {
        // super creates the adapter over items and attaches it; the code here then swaps in a grid
        // layout and attaches the adapter again together with the spacing decoration.
        super.setupAdapter();
        SmoothScrollGridLayoutManager layoutManager =
                new SmoothScrollGridLayoutManager(getContext(), 5);
        rcvOptionsEffect.setLayoutManager(layoutManager);
        // One density-independent pixel converted to pixels for the current screen, used as both
        // the horizontal and vertical gap.
        int spacing = AssetReader.dpToPx(1.0F, getResources());
        rcvOptionsEffect.addItemDecoration(
                new GridSpacingItemDecoration(spacing, spacing)
        );
        rcvOptionsEffect.setAdapter(adapter);

        // Only the background and highlight types get a "clear" choice; the text color type, 7,
        // does not.
        if (getTabsType() == 8 ||
                getTabsType() == 9) {
            ColorDefaultItem mDefaultItem = new ColorDefaultItem("default");
            // In ARGB hex the leading 00 is a zero alpha, so this swatch stands for fully
            // transparent.
            mDefaultItem.colorHex = "#00FFFFFF";
            mDefaultItem.columns = 5;
            items.add(mDefaultItem);
        }

        // Swatch ids are the index strings "0", "1", and so on; the default swatch's id "default"
        // never collides with them, and onItemClick compares by id.
        for (int i = 0; i < TemplateCatalog.colors.length; i++) {
            ColorTemplateItem item = new ColorTemplateItem(String.valueOf(i));
            item.colorHex = TemplateCatalog.colors[i];
            item.columns = 5;
            items.add(item);
        }

        adapter.updateDataSet(items);
        // Replaces the base listener with this class's handler, which reports getTabsType()
        // instead of the field directly.
        ivMore.setOnClickListener(this::onMoreClicked);
    }

    private void onMoreClicked(View view) {
        if (listener != null) {
            listener.onMoreClick(getTabsType());
        }
    }

    /**
     * Parses each swatch's hex and compares it with color as an int. For example, "#FF0000" parses
     * to 0xFFFF0000, so a caller passing 0xFF0000 with no alpha matches nothing and every swatch
     * ends up unselected.
     */
    public final void selectColor(int color) {

        for (TitledAdapterItem item : items) {
            if (item instanceof ColorTemplateItem)
                if (color == Color.parseColor(((ColorTemplateItem) item).colorHex)) {
                    ((ColorTemplateItem) item).selected = true;
                } else {
                    ((ColorTemplateItem) item).selected = false;
                }
        }


        adapter.updateDataSet(items);
    }

    @Override
    public final boolean onItemClick(View view, int position) {

        // The tapped item is read from the adapter, then matched by id against the list, so
        // exactly the swatch with that id stays selected.
        TitledAdapterItem selected = (TitledAdapterItem) adapter.getItem(position);

        for (TitledAdapterItem item : items) {
            if (item instanceof ColorTemplateItem)
                if (selected.getId().equals(item.getId())) {
                    ((ColorTemplateItem) item).selected = true;
                } else {
                    ((ColorTemplateItem) item).selected = false;
                }
        }
        adapter.updateDataSet(items);
        // The base handler reports items.get(position), which is the tapped swatch only because
        // adapter positions follow the list order.
        return super.onItemClick(view, position);
    }

}
