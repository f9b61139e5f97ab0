/*
 * Stand-in for the Google Mobile Ads SDK's registry, which this build cannot have (no ad ever
 * fills): it hands out the client factory and reads flags, each at its default value.
 */
package com.google.android.gms.internal.ads;

public final class dux {
    private static final dux instance = new dux();
    private static final dul clientFactory = new dul();

    private dux() {
    }

    public static dul b() {
        return clientFactory;
    }

    public static dux e() {
        return instance;
    }

    public <T> T a(dym<T> flag) {
        return flag.a;
    }
}
