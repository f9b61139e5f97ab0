package com.GALLEDOR.PhotoEditor.model;

/**
 * A drawable's resource id paired with a selection flag that starts unselected.
 */
public final class Slot {
    public int resId;
    public boolean selected = false;

    public Slot(int resId) {
        this.resId = resId;
    }
}
