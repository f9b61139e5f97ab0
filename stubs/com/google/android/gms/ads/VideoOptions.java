/*
 * Stand-in for the Google Mobile Ads SDK's video options, which this build cannot have (no ad ever
 * fills): nothing plays, so the options are not kept.
 */
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
