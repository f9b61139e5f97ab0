/*
 * Text style tab, type 2, with a one-column list holding one TextFontItem per entry of
 * DialogOptionData.getTabs. Each item calls onItemSelected through its own clickListener. Adapter
 * item taps are overridden to do nothing, so the listener is notified only through the items'
 * callbacks.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.GALLEDOR.PhotoEditor.adapter.TextFontItem;
import com.GALLEDOR.PhotoEditor.adapter.TitledAdapterItem;
import com.GALLEDOR.PhotoEditor.model.SizedTextStyle;

public final class TextOptionTabs extends OptionTabsBase {

    public TextOptionTabs(Context context, TabListener listener) {
        super(context, listener, true, 2);
    }

    @Override
    protected final void setupAdapter() {
        super.setupAdapter();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        rcvOptionsEffect.setLayoutManager(layoutManager);

        for (int i = 0; i < DialogOptionData.getTabs().size(); i++) {
            TextFontItem item = new TextFontItem(String.valueOf(i));
            item.option = DialogOptionData.getTabs().get(i);
            // The item passes its own position, option and tab type back, and onItemSelected
            // forwards them unchanged to the TabListener.
            item.clickListener = this::onItemSelected;
            items.add(item);
        }
        adapter.updateDataSet(items);
    }

    private void onItemSelected(View view, int position, TitledAdapterItem option, int tabType) {
        if (listener != null) {
            listener.onItemClick(position, option, tabType);
        }
    }

    @Override
    public final boolean onItemClick(View view, int position) {
        // Overrides the base, which would also notify the listener, so a tap is never reported
        // twice.
        return false;
    }

}
