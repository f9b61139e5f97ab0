/*
 * Fills a one-row grid of icon tabs from two parallel arrays chosen by tabsType: 1 gives main
 * tabs, 2 text tabs, 3 decorate tabs, and 5 alignment options. Each icon becomes one item whose id
 * is its index as a string. The item list is then handed to the base's adapter.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.GALLEDOR.PhotoEditor.adapter.OptionTabsItem;

public final class GridArrayOptions extends OptionTabsBase {

    private int[] optionValues;
    private String[] optionNames;

    public GridArrayOptions(Context context, TabListener listener,
                            boolean isFocusable, int tabsType) {
        super(context, listener, isFocusable, tabsType);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        switch (tabsType) {

            case 1:
                optionValues = DialogOptionData.mainTabIcons;
                optionNames = DialogOptionData.mainTabTitles;
                break;

            case 2:
                optionValues = DialogOptionData.textTabIcons;
                optionNames = DialogOptionData.textTabTitles;
                break;

            case 3:
                optionValues = DialogOptionData.decorateTabIcons;
                optionNames = DialogOptionData.decorateTabTitles;
                break;

            case 5:
                optionValues = DialogOptionData.alignmentIcons;
                optionNames = DialogOptionData.alignmentTitles;
                break;
        }

        // The span count equals the icon count, so five icons give five columns and a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), optionValues.length);
        rcvOptionsEffect.setLayoutManager(gridLayoutManager);
        // Titles are read at the same index as icons, so each title array must be at least as long
        // as its icon array.
        for (int i = 0; i < optionValues.length; i++) {
            OptionTabsItem item = new OptionTabsItem(String.valueOf(i));
            item.iconRes = optionValues[i];
            item.name = optionNames[i];
            items.add(item);
        }
        adapter.updateDataSet(items);
    }
}
