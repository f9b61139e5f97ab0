/*
 * Stand-in for GPUImage's base filter, which this build cannot use (no GPU on this host): it maps
 * each pixel on the CPU; this base leaves every pixel as it is.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageFilter {

    /**
     * Returns a new ARGB_8888 bitmap holding the source's pixels, each mapped through
     * {@link #filterPixel}; the source is not changed.
     */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filterPixel(pixels[i]);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Maps one ARGB colour; the base filter returns it unchanged.
     */
    protected int filterPixel(int color) {
        return color;
    }
}
