package com.GALLEDOR.PhotoEditor;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the interstitial. A failed load reloads once, gated by adFailed.
 */
public final class AdLoadListener extends AdListener {
    private final AdManager manager;

    public AdLoadListener(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        if (!this.manager.adFailed) {
            this.manager.adFailed = true;
            this.manager.loadInterstitial();
        }

    }

    @Override
    public final void onAdClosed() {
        // Closing the ad runs the stored callback, then asks for the next interstitial.
        if (this.manager.callback != null) {
            this.manager.callback.onDismissed();
            this.manager.loadInterstitial();
        }

    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdLeftApplication() {
    }
}
