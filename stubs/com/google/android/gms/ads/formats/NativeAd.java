/*
 * Stand-in for the Google Mobile Ads SDK's native ad, which this build cannot have (no ad ever
 * fills): only the image type that a native ad's icon has.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
