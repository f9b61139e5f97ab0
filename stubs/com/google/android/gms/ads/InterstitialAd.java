/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad, which this build cannot have: no ad ever
 * fills, so it is never loaded (nor loading) and each load request reports "no fill" (error 3) to
 * the listener on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is dropped, so loading without one still answers no fill, whereas the SDK throws
     * IllegalStateException.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Requests an ad; the answer is always no fill.
     */
    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(3));
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    /**
     * Shows the loaded ad; there never is one, so nothing is shown.
     */
    public void show() {
    }
}
