/*
 * Stand-in for the Google Mobile Ads SDK's media view, which this build cannot have (no ad ever
 * fills): an empty frame that can be inflated from XML.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
