/*
 * Stand-in for the Google Mobile Ads SDK's ad listener, which this build cannot have (no ad ever
 * fills). As in the SDK, every callback does nothing until a subclass overrides it.
 */
package com.google.android.gms.ads;

public class b_2 {

    /**
     * An ad failed to load; errorCode 3 means no fill.
     */
    public void a(int errorCode) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    /**
     * The ad was closed.
     */
    public void e() {
    }
}
