/*
 * Builds a horizontal strip of two tabs for the drawing dialog: one orange item with the
 * background label and icon, and one purple item with the library label and icon, both added to
 * the base's item list and pushed to its adapter.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.GALLEDOR.PhotoEditor.adapter.OptionTabsHomeItem;
import com.poorteam.texttophoto.R;

public final class BackgroundLibraryOptions extends OptionTabsBase {

    public BackgroundLibraryOptions(Context context, TabListener listener) {
        // Focusable true and tab type 18 are fixed here, so callers supply only the context and
        // the listener.
        super(context, listener, true, 18);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        // recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // A horizontal linear layout keeps both tabs in one scrolling row instead of a grid.
        rcvOptionsEffect.setLayoutManager(linearLayoutManager);

        OptionTabsHomeItem backgroundItem = new OptionTabsHomeItem("One");
        backgroundItem.color = getResources().getColor(R.color.orange);
        backgroundItem.label = getContext().getString(R.string.tabs_background);
        backgroundItem.iconRes = R.drawable.ic_bg_text_on;

        OptionTabsHomeItem myPictureItem = new OptionTabsHomeItem("Two");
        myPictureItem.color = getResources().getColor(R.color.purple);
        myPictureItem.label = getContext().getString(R.string.tabs_library);
        myPictureItem.iconRes = R.drawable.ic_album_text_on;

        items.add(backgroundItem);
        items.add(myPictureItem);
        adapter.updateDataSet(items);
    }
}
