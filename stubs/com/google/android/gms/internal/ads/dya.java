/*
 * Stand-in for the Google Mobile Ads SDK's request configuration parcel, which this build cannot
 * have (no ad ever fills).
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.m;

public final class dya {

    public dya(m requestConfiguration) {
    }
}
