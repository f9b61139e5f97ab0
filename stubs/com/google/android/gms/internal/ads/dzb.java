/*
 * Stand-in for the Google Mobile Ads SDK's flag list, which this build cannot have (no ad ever
 * fills). There are no flags to load.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dzb {
    /**
     * Whether the SDK's initialization functionality is on: off here.
     */
    public static final dym<Boolean> cn = new dym<>(Boolean.FALSE);

    private dzb() {
    }

    public static void a(Context context) {
    }
}
