/*
 * Stand-in for the Google Mobile Ads SDK's settings holder, which this build cannot have (no ad ever
 * fills): one shared instance whose fields the start-up code fills in.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.m;

public final class dxh {
    /**
     * Lock for the start-up.
     */
    public static final Object a = new Object();
    private static final dxh instance = new dxh();

    public dwd b;
    public m c = new m();
    public dxk d;

    private dxh() {
    }

    public static dxh a() {
        return instance;
    }

    /**
     * Runs when the ads service reports it is initialized; there is no service, so nothing to do.
     */
    public void a(Context context) {
    }

    /**
     * Whether initialization has completed: never, as there is no service.
     */
    public boolean b() {
        return false;
    }
}
