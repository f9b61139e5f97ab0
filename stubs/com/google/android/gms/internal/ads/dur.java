/*
 * Stand-in for the Google Mobile Ads SDK's settings manager factory, which this build cannot have
 * (no ad ever fills): it makes the no-op dwd.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class dur {

    public dur(dul clientFactory, Context context) {
    }

    public dwd a(Context context, boolean unused) {
        return new dwd();
    }
}
