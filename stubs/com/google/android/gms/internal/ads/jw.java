/*
 * Stand-in for the Google Mobile Ads SDK's measurement start-up, which this build cannot have (no ad
 * ever fills): there is nothing to start.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class jw {
    private static final jw instance = new jw();

    private jw() {
    }

    public static jw a() {
        return instance;
    }

    public void a(Context context, String appId) {
    }
}
