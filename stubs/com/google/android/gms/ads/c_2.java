/*
 * Stand-in for the Google Mobile Ads SDK's native ad loader, which this build cannot have: no ad
 * ever fills, so each load reports "no fill" (error 3) to the ad listener on the main thread and
 * the native ad listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.a.c;
import com.google.android.gms.ads.formats.j;

public final class c_2 {
    private final b_2 listener;

    private c_2(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Requests an ad; the answer is always no fill.
     */
    public void a(c.Data request) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(3));
        }
    }

    public static class a_2 {
        private b_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        /**
         * The listener for a loaded native ad; no ad loads, so it is not kept.
         */
        public a_2 a(j.a_2 nativeAdListener) {
            return this;
        }

        public a_2 a(b_2 listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The native ad options; nothing is loaded, so they are not kept.
         */
        public a_2 a(com.google.android.gms.ads.formats.c options) {
            return this;
        }

        public c_2 a() {
            return new c_2(listener);
        }
    }
}
