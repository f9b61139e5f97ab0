/*
 * Stand-in for the Google Mobile Ads SDK's flag, which this build cannot have (no ad ever fills):
 * it holds its default value.
 */
package com.google.android.gms.internal.ads;

public final class dym<T> {
    final T a;

    dym(T defaultValue) {
        this.a = defaultValue;
    }
}
