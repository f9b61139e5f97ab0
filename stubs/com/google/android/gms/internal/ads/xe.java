/*
 * Stand-in for the Google Mobile Ads SDK's logger, which this build cannot have (no ad ever fills):
 * it writes to the Android log under the tag "Ads".
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class xe {
    private static final String TAG = "Ads";

    private xe() {
    }

    public static void c(String message) {
        Log.w(TAG, message);
    }

    public static void c(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void d(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
