/*
 * Empty base type, extended by StickerItem, which carries the picked background.
 */
package com.GALLEDOR.PhotoEditor.model.event;

public class Sticker {
}
