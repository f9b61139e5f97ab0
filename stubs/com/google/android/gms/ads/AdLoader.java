/*
 * Stand-in for the Google Mobile Ads SDK's native ad loader, which this build cannot have: no ad
 * ever fills, so each load reports "no fill" (error 3) to the ad listener on the main thread and
 * the native ad listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Requests an ad; the answer is always no fill.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
        }
    }

    public static class Builder {
        private AdListener listener;

        /**
         * The context and ad unit id are ignored here, whereas the SDK uses them to reach the ad
         * unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener for a loaded native ad; no ad loads, so it is not kept.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The native ad options; nothing is loaded, so they are not kept.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
