/*
 * Stand-in for the Google Mobile Ads SDK's ad listener, which this build cannot have (no ad ever
 * fills). As in the SDK, every callback does nothing until a subclass overrides it.
 */
package com.google.android.gms.ads;

public class AdListener {

    /**
     * An ad failed to load; errorCode 3 means no fill.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
