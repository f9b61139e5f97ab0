package com.GALLEDOR.PhotoEditor.widget.sticker_view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.poorteam.texttophoto.R;

/**
 * A sticker on the StickerView. It has its own box, getWidth() x getHeight() with the origin at its
 * top left, and matrix maps that box onto the view.
 */
public abstract class StickerItem {
    public Matrix matrix = new Matrix();
    /**
     * Set by the editor once the sticker has been selected or focused; the straighten icon only
     * acts on a touched sticker.
     */
    public boolean touched;
    /**
     * Drawable the editor puts behind a text sticker. It must name an existing drawable, since the
     * editor loads it for every text sticker.
     */
    public int backgroundResId = R.drawable.sticker_transparent_background;
    /**
     * Whether the sticker keeps its background while another sticker is selected.
     */
    public boolean hasBackground;
    /**
     * The canvas the sticker was added to; null before that.
     */
    StickerView stickerView;
    private Drawable background;

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Draws the sticker's content in its own box.
     */
    protected abstract void drawContent(Canvas canvas);

    /**
     * Draws the background and the content through matrix.
     */
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }
        drawContent(canvas);
        canvas.restore();
    }

    public void setBackground(Drawable drawable) {
        background = drawable;
    }

    public void setMatrix(Matrix matrix) {
        // The editor may pass this sticker's own matrix, which set() must not be given: some
        // Matrix implementations (Robolectric's) clear the target before copying.
        if (matrix != this.matrix) {
            this.matrix.set(matrix);
        }
    }

    /**
     * The centre of the sticker's own box, in its own coordinates.
     */
    public PointF getCenterPoint() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * The box as it lies on the view (for a rotated sticker, the rectangle around it).
     */
    public RectF getBoundRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * The scale of matrix, whatever its rotation.
     */
    public float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * The corners of the box on the view, as x, y pairs: top left, top right, bottom left, bottom
     * right (the order of StickerIcon positions).
     */
    float[] getCorners() {
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    /**
     * Whether the view point (x, y) lies inside the box.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
