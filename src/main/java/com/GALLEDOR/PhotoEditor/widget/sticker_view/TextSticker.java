/*
 * Renders a text sticker as three layers: a highlight behind each line, an outline drawn with a
 * stroking paint, and the filled text, all laid out by StaticLayout inside a padded box. The
 * public colour and style fields take effect only when refresh() copies them into the paints or
 * resizeText() rebuilds the layouts, so the setters alone change nothing on screen. resizeText()
 * derives width and height, which getWidth and getHeight report to StickerItem. It then asks the
 * sticker view to keep the box on screen around its old centre.
 */
package com.GALLEDOR.PhotoEditor.widget.sticker_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.GALLEDOR.PhotoEditor.util.AssetReader;

/**
 * A text sticker: text in textColor, with an outline in strokeColor and a highlight behind each
 * line in textBackgroundColor. A colour with alpha 0, like the "default" swatch #00FFFFFF, draws
 * nothing. After changing the text, alignment, font or style call resizeText(); after changing a
 * colour call refresh().
 */
public class TextSticker extends StickerItem {
    /**
     * Alpha is 0, so drawContent skips any layer set to this colour.
     */
    private static final int NONE = 0x00FFFFFF;
    public String text = "";
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor = Color.BLACK;
    public int strokeColor = NONE;
    public int textBackgroundColor = NONE;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    /**
     * Typeface style (Typeface.NORMAL, BOLD, ...) applied to the paints' typeface by resizeText.
     */
    public int fontStyle = Typeface.BOLD;
    /**
     * Pixels on each side between the box edge and the text; drawContent shifts by it, and the box
     * grows by twice it.
     */
    private final int padding;
    /**
     * Both layouts hold the same text, width and alignment, so their lines break alike and the
     * outline lies exactly over the fill.
     */
    private StaticLayout textLayout;
    private StaticLayout strokeLayout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        padding = AssetReader.dpToPx(10, context.getResources());
        // Both paints get the same size so the two layouts match; the 3 dp stroke with round joins
        // forms the outline.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, metrics);
        textPaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, metrics));
        refresh();
        resizeText();
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /**
     * Sets the outline colour (the editor's shadow tab).
     */
    public void setBackgroundColor(int color) {
        strokeColor = color;
    }

    /**
     * Sets the colour behind the text (the editor's neon tab).
     */
    public void setHighlightColor(int color) {
        textBackgroundColor = color;
    }

    /**
     * Applies the colours to the paints.
     */
    public void refresh() {
        textPaint.setColor(textColor);
        strokePaint.setColor(strokeColor);
        highlightPaint.setColor(textBackgroundColor);
    }

    /**
     * Lays the text out again and fits the box to it: as wide as the longest line, as high as the
     * lines, with padding around them. On a canvas, the lines wrap at the canvas's width and the
     * box stays centred where it was, inside the canvas.
     */
    public void resizeText() {
        // Taken before the size changes, so keepInside can recentre the box on its old centre.
        RectF before = getBoundRect();
        // Typeface.create keeps the paint's current family and applies only fontStyle.
        textPaint.setTypeface(Typeface.create(textPaint.getTypeface(), fontStyle));
        strokePaint.setTypeface(Typeface.create(strokePaint.getTypeface(), fontStyle));
        // The padding leaves room for the outline, which reaches past the glyphs.
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint));
        if (stickerView != null && stickerView.getWidth() > 0) {
            // Caps the line width at the canvas width in the sticker's unscaled units, minus
            // padding; for example, a 1080 px view at scale 2 with 30 px padding allows 540 - 60 =
            // 480 px of text.
            textWidth = Math.min(textWidth, (int) (stickerView.getWidth() / getCurrentScale()) - 2 * padding);
        }
        textLayout = buildLayout(textPaint, textWidth);
        strokeLayout = buildLayout(strokePaint, textWidth);
        // Empty text has a desired width of 0, which gives a box just 2 * padding wide.
        width = textWidth + 2 * padding;
        height = textLayout.getHeight() + 2 * padding;
        if (stickerView != null) {
            stickerView.keepInside(this, before.centerX(), before.centerY());
        }
    }

    private StaticLayout buildLayout(TextPaint paint, int textWidth) {
        // StaticLayout needs a positive width, so a width of 0 or less becomes 1.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(textWidth, 1))
                .setAlignment(alignment)
                .build();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.save();
        canvas.translate(padding, padding);
        // Highlights are drawn first so the outline and text land over them; each rectangle covers
        // only that line's own span, not the full layout width.
        if (Color.alpha(textBackgroundColor) != 0) {
            for (int i = 0; i < textLayout.getLineCount(); i++) {
                canvas.drawRect(textLayout.getLineLeft(i), textLayout.getLineTop(i),
                        textLayout.getLineRight(i), textLayout.getLineBottom(i), highlightPaint);
            }
        }
        if (Color.alpha(strokeColor) != 0) {
            strokeLayout.draw(canvas);
        }
        // The fill is drawn last so it covers the inner half of the outline stroke.
        textLayout.draw(canvas);
        canvas.restore();
    }
}
