/*
 * Stand-in for the Google Mobile Ads SDK's video options, which this build cannot have (no ad ever
 * fills).
 */
package com.google.android.gms.ads;

public final class p {
    public p(p.a_2 builder, byte unused) {
    }

    public static class a_2 {
        public boolean a = true;
    }
}
