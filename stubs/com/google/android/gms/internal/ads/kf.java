/*
 * Stand-in for the Google Mobile Ads SDK's adapter creator, which this build cannot have (no ad ever
 * fills).
 */
package com.google.android.gms.internal.ads;

public final class kf {
}
