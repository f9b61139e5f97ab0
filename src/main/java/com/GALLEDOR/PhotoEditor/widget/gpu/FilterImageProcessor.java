/*
 * Applies a tone-curve filter, read from a curve stream, to a bitmap through GPUImage. applyFilter
 * sets both the bitmap and the filter on the public gpuImage field, which holds them for
 * rendering.
 */
package com.GALLEDOR.PhotoEditor.widget.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;

public final class FilterImageProcessor {

    private Context context;
    public GPUImage gpuImage;
    private GPUImageFilter filter;
    private GPUImageToneCurveFilter streamFilter;

    public FilterImageProcessor(Context context) {
        this.context = context;
        gpuImage = new GPUImage(context);
    }

    /**
     * Each call builds a new tone-curve filter that replaces the previous one. The stream is read
     * here but not closed, so the caller keeps ownership of it.
     */
    public void applyFilter(Bitmap bitmap, InputStream isLut) {
        streamFilter = new GPUImageToneCurveFilter();
        streamFilter.setFromCurveFileInputStream(isLut);
        filter = streamFilter;
        // pass the source bitmap
        gpuImage.setImage(bitmap);
        if (filter != null) gpuImage.setFilter(filter);
    }
}
