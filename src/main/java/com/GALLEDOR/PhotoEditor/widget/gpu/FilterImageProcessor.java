package com.GALLEDOR.PhotoEditor.widget.gpu;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.a.a_2;
import jp.co.cyberagent.android.gpuimage.a.b;
import jp.co.cyberagent.android.gpuimage.b_2;

/**
 * Filters a bitmap with a filter built from a stream.
 */
public final class FilterImageProcessor {

    private Context context;
    public b_2 gpuImage;
    private a_2 filter;
    private b streamFilter;

    public FilterImageProcessor(Context context) {
        this.context = context;
        gpuImage = new b_2(context);
    }

    public void applyFilter(Bitmap bitmap, InputStream isLut) {
        // A fresh filter is built from isLut on every call.
        streamFilter = new b();
        streamFilter.a(isLut);
        filter = streamFilter;
        // pass the source bitmap
        gpuImage.a(bitmap);
        // filter is always non-null here, since it is assigned just above.
        if (filter != null) gpuImage.a(filter);
    }
}
