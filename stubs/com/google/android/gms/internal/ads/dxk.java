/*
 * Stand-in for the Google Mobile Ads SDK's initialization status, which this build cannot have (no
 * ad ever fills).
 */
package com.google.android.gms.internal.ads;

public final class dxk {

    public dxk(dxh settingManager) {
    }
}
