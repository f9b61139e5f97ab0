/*
 * Stand-in for GPUImage, which this build cannot use (it renders with OpenGL ES and this host has
 * no GPU): the filter is applied to the image's pixels on the CPU.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter = new GPUImageFilter();

    /**
     * The context is ignored here, while GPUImage throws when the device lacks OpenGL ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    /**
     * Returns a new bitmap with the filter applied; the image that was set stays unchanged.
     */
    public Bitmap getBitmapWithFilterApplied() {
        return filter.apply(image);
    }
}
