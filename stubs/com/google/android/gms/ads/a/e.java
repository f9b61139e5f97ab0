/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad, which this build cannot have: no ad ever
 * fills, so it is never loaded (nor loading) and each load request reports "no fill" (error 3) to
 * the listener on the main thread.
 */
package com.google.android.gms.ads.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.b_2;

public final class e {
    public final Loader a = new Loader();

    public e(Context context) {
    }

    public static final class Loader {
        private b_2 listener;

        public void a(String adUnitId) {
        }

        public void a(b_2 listener) {
            this.listener = listener;
        }

        /**
         * Requests an ad; the answer is always no fill.
         */
        public void a(c.Data request) {
            final b_2 target = listener;
            if (target != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.a(3));
            }
        }

        /**
         * Whether an ad is loaded: never.
         */
        public boolean a() {
            return false;
        }

        /**
         * Whether an ad is loading: never.
         */
        public boolean b() {
            return false;
        }

        /**
         * Shows the loaded ad; there never is one, so nothing is shown.
         */
        public void d() {
        }
    }
}
