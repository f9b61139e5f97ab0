/*
 * Stand-in for the Google Mobile Ads SDK's ad request, which this build cannot have (no ad ever
 * fills). The request carries no targeting data.
 */
package com.google.android.gms.ads.a;

public final class c {
    /**
     * What the loaders are handed.
     */
    public final Data a = new Data();

    private c() {
    }

    /**
     * The request's data, passed on to the loaders.
     */
    public static final class Data {
    }

    /**
     * Builder of an ad request.
     */
    public static class a_2 {

        public c a() {
            return new c();
        }
    }
}
