/*
 * Stand-in for the Google Mobile Ads SDK's ad request, which this build cannot have (no ad ever
 * fills). The request carries no targeting data.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
