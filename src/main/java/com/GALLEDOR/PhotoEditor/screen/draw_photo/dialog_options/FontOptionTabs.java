/*
 * Font picker tab, type 17, with a 5-column grid holding one FontTextItem per entry of
 * DialogOptionData.getFonts. Item ids are index strings. Taps use the base onItemClick, which
 * reports items.get(position) with the matching font item.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.GALLEDOR.PhotoEditor.adapter.FontTextItem;
import com.GALLEDOR.PhotoEditor.model.TextStyle;

public final class FontOptionTabs extends OptionTabsBase {


    public FontOptionTabs(Context context, TabListener listener) {
        super(context, listener, true, 17);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        for (int i=0; i<DialogOptionData.getFonts().size();i++) {
            FontTextItem item = new FontTextItem(String.valueOf(i));
            item.fontStyle = DialogOptionData.getFonts().get(i);
            // Matches the grid's column count of 5.
            item.spanCount = 5;
            items.add(item);
        }
        adapter.updateDataSet(items);
    }



}
