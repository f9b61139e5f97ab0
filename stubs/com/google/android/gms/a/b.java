/*
 * Stand-in for the Google Mobile Ads SDK's object wrapper, which this build cannot have (no ad ever
 * fills): it keeps nothing of the object it wraps.
 */
package com.google.android.gms.a;

public final class b {
    private b(Object object) {
    }

    public static b a(Object object) {
        return new b(object);
    }
}
