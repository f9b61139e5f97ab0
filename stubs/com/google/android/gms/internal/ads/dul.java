/*
 * Stand-in for the Google Mobile Ads SDK's client factory, which this build cannot have (no ad ever
 * fills): a token passed to dur.
 */
package com.google.android.gms.internal.ads;

public final class dul {
}
