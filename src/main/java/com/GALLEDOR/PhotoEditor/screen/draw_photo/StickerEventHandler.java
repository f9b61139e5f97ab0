/*
 * Receives StickerView touch callbacks and writes their effects back into its DrawPhotoFragment.
 * Selection and focus record the sticker's scale and bound center in the fragment, where the
 * center icon's callback reads them. Selection also resets every text sticker's background, and a
 * click opens the text editor or reopens the tab the sticker came from, using the tabType set in
 * onItemClick.
 */
package com.GALLEDOR.PhotoEditor.screen.draw_photo;

import android.content.Intent;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.GALLEDOR.PhotoEditor.screen.selectQuote.EditQuoteActivity;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.DrawableSticker;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerIcon;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerItem;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerView;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.TextSticker;
import com.poorteam.texttophoto.R;

import java.util.List;

final class StickerEventHandler implements StickerView.StickerEventListener {
    final DrawPhotoFragment owner;

    StickerEventHandler(DrawPhotoFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onStickerAdded(StickerItem sticker) {
        List<StickerIcon> icons = owner.stickerView.getIcons();
        // When the icon list holds exactly four icons, the fourth is dropped for text and drawable
        // stickers; shorter lists are left alone.
        if ((sticker instanceof DrawableSticker || sticker instanceof TextSticker) && icons.size() == 4) {
            icons.remove(3);
        }
    }

    @Override
    public final void onStickerSelected(StickerItem sticker) {
        // touched lets the center icon act on this sticker, and scale and center are what that
        // icon restores.
        sticker.touched = true;
        owner.scale = sticker.getCurrentScale();
        RectF bound = sticker.getBoundRect();
        owner.center.x = bound.centerX();
        owner.center.y = bound.centerY();
        List<StickerIcon> icons = owner.stickerView.getIcons();
        boolean isText = sticker instanceof TextSticker;
        if ((isText || sticker instanceof DrawableSticker) && icons.size() == 4) {
            icons.remove(3);
        }
        // Every text sticker gets its chosen background if it has one, or the transparent drawable
        // if not.
        for (StickerItem item : owner.stickerView.getListStick()) {
            if (item instanceof TextSticker) {
                if (item.hasBackground) {
                    item.setBackground(ContextCompat.getDrawable(owner.getActivity(), item.backgroundResId));
                } else {
                    item.setBackground(ContextCompat.getDrawable(owner.getActivity(), R.drawable.sticker_transparent_background));
                }
            }
        }

        // The selected text sticker then shows its backgroundResId drawable whether or not
        // hasBackground is set.
        if (isText) {
            sticker.setBackground(ContextCompat.getDrawable(owner.getActivity(), sticker.backgroundResId));
        }

    }

    @Override
    public final void onStickerDown(StickerItem sticker) {
        // A touch-down moves only the saved center; the saved scale is kept from the last
        // selection.
        RectF bound = sticker.getBoundRect();
        owner.center.x = bound.centerX();
        owner.center.y = bound.centerY();
    }

    @Override
    public final void onStickerClicked(StickerItem sticker) {
        if (sticker instanceof TextSticker) {
            // The text goes out under "value quote" with request code 123, which the fragment's
            // onActivityResult uses to write the edited text back.
            Intent intent = new Intent(owner.getContext(), EditQuoteActivity.class);
            intent.putExtra("value quote", ((TextSticker) sticker).text);
            owner.startActivityForResult(intent, 123);
        }

        if (sticker instanceof DrawableSticker) {
            DrawableSticker drawable = (DrawableSticker) sticker;
            int color;
            // tabType 10 reopens its sticker set; 11 to 13 preselect the sticker's stored color
            // and open the shared color tab as type 14 to 16. If that tab is already shown, the
            // method returns after the color update. Any other tabType does nothing.
            switch (drawable.tabType) {
                case 10:
                    if (owner.currentTabView != null && owner.currentTabView == owner.subTabA) {
                        return;
                    }
                    owner.switchTab(owner.currentTabView, owner.subTabA, 10);
                    break;
                case 11:
                    color = drawable.color;
                    owner.subTabE.selectColor(color);
                    if (owner.currentTabView != null && owner.currentTabView == owner.subTabE) {
                        return;
                    }
                    owner.switchTab(owner.currentTabView, owner.subTabE, 14);
                    break;
                case 12:
                    color = drawable.color;
                    owner.subTabE.selectColor(color);
                    if (owner.currentTabView != null && owner.currentTabView == owner.subTabE) {
                        return;
                    }
                    owner.switchTab(owner.currentTabView, owner.subTabE, 15);
                    break;
                case 13:
                    color = drawable.color;
                    owner.subTabE.selectColor(color);
                    if (owner.currentTabView != null && owner.currentTabView == owner.subTabE) {
                        return;
                    }
                    owner.switchTab(owner.currentTabView, owner.subTabE, 16);
                    break;
            }
        }
    }

    @Override
    public final void onStickerFocused(StickerItem sticker) {
        // Same bookkeeping as onStickerSelected, but icons and backgrounds are left untouched.
        sticker.touched = true;
        owner.scale = sticker.getCurrentScale();
        RectF bound = sticker.getBoundRect();
        owner.center.x = bound.centerX();
        owner.center.y = bound.centerY();
    }
}
