package com.GALLEDOR.PhotoEditor.model.event;

import java.io.Serializable;

/**
 * A sticker with kind, label, note and weight; these default to zero or null.
 */
public final class StickerItem
        extends Sticker implements Serializable {

    public int kind;
    public String label;
    public String note;
    public int weight;
}
