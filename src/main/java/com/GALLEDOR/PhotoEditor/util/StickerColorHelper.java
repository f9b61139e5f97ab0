/*
 * Applies a hex color to the sticker currently selected in a StickerView. The type picks the
 * attribute: 7 sets text color, 8 background and 9 highlight. Other types, no current sticker, or
 * a sticker that is not a TextSticker change nothing. Color.parseColor throws
 * IllegalArgumentException on malformed hex.
 */
package com.GALLEDOR.PhotoEditor.util;

import android.graphics.Color;

import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerItem;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.StickerView;
import com.GALLEDOR.PhotoEditor.widget.sticker_view.TextSticker;

public final class StickerColorHelper {
    public static void applyColor(StickerView view, int type, String colorHex) {
        // A null sticker fails every instanceof check below, so having no selection is a no-op.
        StickerItem sticker = view.getCurrentSticker();
        switch (type) {
            case 8:
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setBackgroundColor(Color.parseColor(colorHex));
                    ((TextSticker) sticker).refresh();
                    view.updateSticker(sticker);
                }
                break;
            case 9:
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setHighlightColor(Color.parseColor(colorHex));
                    ((TextSticker) sticker).refresh();
                    view.updateSticker(sticker);
                }
                break;
            case 7:
                if (sticker instanceof TextSticker) {
                    ((TextSticker) sticker).setTextColor(Color.parseColor(colorHex));
                    ((TextSticker) sticker).refresh();
                    view.updateSticker(sticker);
                }
                break;
        }

    }
}
