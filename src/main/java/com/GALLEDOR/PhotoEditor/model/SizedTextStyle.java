/*
 * A text style with an integer level; it always uses the three-argument TextStyle constructor, so
 * extended is true.
 */
package com.GALLEDOR.PhotoEditor.model;

public final class SizedTextStyle
        extends TextStyle {
    public int level;

    public SizedTextStyle(int code, String label, int level) {
        super(code, label, (byte) 0);
        this.level = level;
    }
}
