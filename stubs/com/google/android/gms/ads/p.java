/*
 * Stand-in for the Google Mobile Ads SDK's video options, which this build cannot have (no ad ever
 * fills).
 */
package com.google.android.gms.ads;

public final class p {
    /**
     * Whether videos start muted.
     */
    public final boolean a;

    public p(p.a_2 builder, byte unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;
    }
}
