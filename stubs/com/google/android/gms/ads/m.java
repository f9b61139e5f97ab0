/*
 * Stand-in for the Google Mobile Ads SDK's request configuration, which this build cannot have (no
 * ad ever fills). Both tags start unset (-1).
 */
package com.google.android.gms.ads;

public class m {
    public int a = -1;
    public int b = -1;
}
