/*
 * Fills a five-column grid from two slot lists chosen by tabsType: 10 gives stickers, 11 overlays
 * and their previews, 12 typography previews and typographies, and 13 border previews and borders.
 * Each item pairs the first list's slot at an index, as stickerInfo, with the second list's slot
 * at that index, as sticker.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.GALLEDOR.PhotoEditor.adapter.SubStickerItem;
import com.GALLEDOR.PhotoEditor.model.Slot;

import java.util.ArrayList;
import java.util.List;

public final class StickerOptions extends OptionTabsBase {

    /**
     * Both lists start empty, so a tabsType outside 10 to 13 leaves the grid with no items.
     */
    private List<Slot> firstList = new ArrayList<>();
    private List<Slot> secondList = new ArrayList<>();

    public StickerOptions(Context context, TabListener listener, int tabsType) {
        super(context, listener, true, tabsType);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        switch (tabsType) {

            case 10:
                // Stickers fetch the same source for both halves of each item.
                firstList = DialogOptionData.getStickers();
                secondList = DialogOptionData.getStickers();
                break;

            case 11:
                firstList = DialogOptionData.getOverlays();
                secondList = DialogOptionData.getOverlayPreviews();
                break;

            case 12:
                firstList = DialogOptionData.getTypographyPreviews();
                secondList = DialogOptionData.getTypographies();
                break;

            case 13:
                firstList = DialogOptionData.getBorderPreviews();
                secondList = DialogOptionData.getBorders();
                break;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        rcvOptionsEffect.setLayoutManager(gridLayoutManager);
        // The second list sets the item count, and the first is read at the same index, so it
        // needs at least as many slots; with three slots, indices 0, 1 and 2 are read from both
        // lists.
        for (int i = 0; i < secondList.size(); i++) {
            SubStickerItem item = new SubStickerItem(String.valueOf(i));
            item.stickerInfo = firstList.get(i);
            item.sticker = secondList.get(i);
            // Each item carries the grid's span of 5.
            item.columns = 5;
            items.add(item);
        }
        adapter.updateDataSet(items);

    }

}
