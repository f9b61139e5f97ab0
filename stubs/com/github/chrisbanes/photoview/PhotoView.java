/*
 * Stand-in for PhotoView, which this build cannot have: an image view that inflates from XML (the
 * app uses nothing of its zooming).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    /**
     * Only the XML constructor is here, while PhotoView can also be built from a Context alone.
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
