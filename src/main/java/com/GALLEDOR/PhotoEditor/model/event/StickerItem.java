package com.GALLEDOR.PhotoEditor.model.event;

/**
 * A sticker with kind, label, note and weight; these default to zero or null.
 */
public final class StickerItem
        extends Sticker {

    public int kind;
    public String label;
    public String note;
    public int weight;
}
