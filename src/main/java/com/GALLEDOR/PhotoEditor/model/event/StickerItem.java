package com.GALLEDOR.PhotoEditor.model.event;

import java.io.Serializable;

/**
 * The picked background: its type (1 a drawable, 2 a colour, 3 an image file) with the drawable's
 * resource id, the colour's hex or the file's path; these default to zero or null.
 */
public final class StickerItem
        extends Sticker implements Serializable {

    public int resId;
    public String color;
    public String path;
    public int type;
}
