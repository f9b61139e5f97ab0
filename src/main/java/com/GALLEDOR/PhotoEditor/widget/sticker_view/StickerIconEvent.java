package com.GALLEDOR.PhotoEditor.widget.sticker_view;

import com.GALLEDOR.PhotoEditor.c.Callback;

/**
 * What a tap on a StickerIcon does: it runs the callback given.
 */
public class StickerIconEvent {
    private final Callback callback;

    public StickerIconEvent(Callback callback) {
        this.callback = callback;
    }

    /**
     * Called by StickerView when the icon is tapped.
     */
    void onTap() {
        callback.execute();
    }
}
