package com.GALLEDOR.PhotoEditor.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * A decoration sticker: its drawable at its intrinsic size.
 */
public class DrawableSticker extends StickerItem {
    public Drawable drawable;
    /**
     * Tint the editor gave the drawable; new shapes start black.
     */
    public int color = Color.BLACK;
    /**
     * The option tab the sticker came from, so that clicking it reopens that tab.
     */
    public int tabType;

    public DrawableSticker(Drawable drawable) {
        // mutate() keeps a tint on this sticker from reaching other stickers of the same resource.
        this.drawable = drawable.mutate();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
