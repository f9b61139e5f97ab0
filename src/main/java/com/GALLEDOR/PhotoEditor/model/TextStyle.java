/*
 * A text style made of a numeric code and a label. The two-argument constructor leaves extended
 * false, while the three-argument one sets it true and ignores its byte.
 */
package com.GALLEDOR.PhotoEditor.model;

public class TextStyle {
    public int code;
    public String label;
    public boolean extended = false;

    public TextStyle(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public TextStyle(int code, String label, byte cls) {
        this.code = code;
        this.label = label;
        this.extended = true;
    }
}
