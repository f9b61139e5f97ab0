package com.GALLEDOR.PhotoEditor.model;

/**
 * A position paired with a selection flag that starts unselected.
 */
public final class Slot {
    public int position;
    public boolean selected = false;

    public Slot(int position) {
        this.position = position;
    }
}
