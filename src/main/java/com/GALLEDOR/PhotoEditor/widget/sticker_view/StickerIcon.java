package com.GALLEDOR.PhotoEditor.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn on a corner of the current sticker. position names the corner: 0 top left,
 * 1 top right, 2 bottom left, 3 bottom right.
 */
public class StickerIcon {
    public StickerIconEvent iconEvent;
    final Drawable drawable;
    final int position;
    /**
     * Centre of the icon on the view, set by StickerView.
     */
    float x;
    float y;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    /**
     * Draws the drawable centred on (x, y); StickerView.configIcons sets its bounds around 0, 0.
     */
    void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        drawable.draw(canvas);
        canvas.restore();
    }
}
