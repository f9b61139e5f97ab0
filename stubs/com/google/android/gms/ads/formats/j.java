/*
 * Stand-in for the Google Mobile Ads SDK's unified native ad, which this build cannot have: no ad
 * ever fills, so no instance is ever made. Like the SDK's, it is abstract.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class j {

    /**
     * Headline.
     */
    public abstract CharSequence a();

    /**
     * Body.
     */
    public abstract CharSequence c();

    /**
     * Icon.
     */
    public abstract Image d();

    /**
     * Call to action.
     */
    public abstract CharSequence e();

    /**
     * Advertiser.
     */
    public abstract CharSequence f();

    /**
     * Star rating.
     */
    public abstract Double g();

    /**
     * Store.
     */
    public abstract CharSequence h();

    /**
     * Price.
     */
    public abstract CharSequence i();

    /**
     * Destroys the ad.
     */
    public abstract void k();

    public abstract static class Image {
        public abstract Drawable a();
    }

    /**
     * Called when a native ad has loaded.
     */
    public interface a_2 {
        void a(j ad);
    }
}
