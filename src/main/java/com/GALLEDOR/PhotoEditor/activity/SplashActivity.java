package com.GALLEDOR.PhotoEditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.GALLEDOR.PhotoEditor.AdLoadListener;
import com.GALLEDOR.PhotoEditor.AdManager;
import com.google.android.gms.a.b;
import com.google.android.gms.ads.a.e;
import com.google.android.gms.ads.m;
import com.google.android.gms.internal.ads.dul;
import com.google.android.gms.internal.ads.dur;
import com.google.android.gms.internal.ads.dux;
import com.google.android.gms.internal.ads.dwd;
import com.google.android.gms.internal.ads.dxh;
import com.google.android.gms.internal.ads.dxk;
import com.google.android.gms.internal.ads.dya;
import com.google.android.gms.internal.ads.dym;
import com.google.android.gms.internal.ads.dzb;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.kf;
import com.google.android.gms.internal.ads.xe;
import com.poorteam.texttophoto.R;

/**
 * Splash screen. It sets up ads, waits four seconds, shows an interstitial, and opens MainActivity
 * only after that ad is dismissed.
 */
public class SplashActivity extends AppCompatActivity {
    Handler handler;
    Runnable launchMainRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdManager adManager = AdManager.getInstance();
        String appId = getString(R.string.admob_app_id);
        // Mobile Ads SDK initialization
        dxh settingManager = dxh.a();
        // This block runs only while settingManager.b is still null, so a recreated splash skips
        // it. The lock keeps two threads from both doing the setup.
        synchronized (dxh.a) {
            if (settingManager.b == null) {
                try {
                    jw.a().a(this, appId);
                    dul clientFactory = dux.b();
                    settingManager.b = (dwd) new dur(clientFactory, this).a(this, false);
                    settingManager.b.a(new kf());
                    settingManager.b.a();
                    settingManager.b.a(appId, b.a((Runnable) () -> settingManager.a(this)));
                    // The request configuration is sent only when at least one of its two fields
                    // differs from -1.
                    if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                        m requestConfiguration = settingManager.c;
                        try {
                            settingManager.b.a(new dya(requestConfiguration));
                        } catch (RemoteException ex) {
                            xe.c("Unable to set request configuration parcel.", ex);
                        }
                    }
                    dzb.a(this);
                    dym<Boolean> initFlag = dzb.cn;
                    if (!dux.e().a(initFlag).booleanValue() && !settingManager.b()) {
                        xe.c("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.d = new dxk(settingManager);
                    }
                } catch (RemoteException ex) {
                    xe.d("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }
        // The interstitial is created and starts loading before the timer is posted, so it has up
        // to four seconds to load.
        adManager.interstitialAd = new e(this);
        adManager.interstitialAd.a.a(getString(R.string.admob_full));
        adManager.interstitialAd.a.a(new AdLoadListener(adManager));
        adManager.loadInterstitial();
        handler = new Handler();
        launchMainRunnable = new Runnable() {
            @Override
            public final void run() {
                // MainActivity is started only from onDismissed, and the splash then finishes so
                // Back cannot return to it.
                AdManager.getInstance().showInterstitial(new AdManager.AdCallback() {
                    @Override
                    public final void onDismissed() {
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        SplashActivity.this.startActivity(i);
                        SplashActivity.this.finish();
                    }
                });
            }
        };
        // 4 * 1000 ms is four seconds.
        handler.postDelayed(launchMainRunnable, 4 * 1000);
    }

    @Override
    public void onDestroy() {
        // Removing the pending runnable stops the delayed launch from firing after this activity
        // is destroyed.
        if (handler != null && launchMainRunnable != null) {
            handler.removeCallbacks(launchMainRunnable);
        }
        super.onDestroy();
    }

    /**
     * Back is ignored, so the splash cannot be left before its timer runs.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
