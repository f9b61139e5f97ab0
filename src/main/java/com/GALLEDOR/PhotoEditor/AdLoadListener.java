package com.GALLEDOR.PhotoEditor;

/**
 * Listener for the interstitial. The int callback reloads once, gated by adFailed.
 */
public final class AdLoadListener extends com.google.android.gms.ads.b_2 {
    private final AdManager manager;

    public AdLoadListener(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void a(int errorCode) {
        if (!this.manager.adFailed) {
            this.manager.adFailed = true;
            this.manager.loadInterstitial();
        }

    }

    @Override
    public final void e() {
        // e() runs the stored callback, then asks for the next interstitial.
        if (this.manager.callback != null) {
            this.manager.callback.onDismissed();
            this.manager.loadInterstitial();
        }

    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
