/*
 * Stand-in for the Google Mobile Ads SDK's native ad options, which this build cannot have (no ad
 * ever fills).
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.p;

public final class c {
    private c(p videoOptions) {
    }

    public static class a_2 {
        public p e;

        public c a() {
            return new c(e);
        }
    }
}
