/*
 * Stand-in for Facebook Audience Network, an ad service this build cannot have: there is no SDK to
 * start and no separate ads process.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
