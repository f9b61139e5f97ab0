/*
 * Stand-in for the Google Mobile Ads SDK's entry point, which this build cannot have (no ad ever
 * fills): there is no ads service to start, so initializing does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
