/*
 * Stand-in for the Google Mobile Ads SDK's settings manager, which this build cannot have (no ad
 * ever fills): there is no ads service to set up, so each call does nothing.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.a.b;

public final class dwd {

    public void a(kf adapterCreator) throws RemoteException {
    }

    public void a() throws RemoteException {
    }

    public void a(String appId, b initCallback) throws RemoteException {
    }

    public void a(dya requestConfiguration) throws RemoteException {
    }
}
