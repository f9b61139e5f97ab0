/*
 * Shows a splash screen that sets up the shared AdManager and then hands over to MainActivity.
 * onCreate initializes MobileAds, gives AdManager a new interstitial with its ad unit id and
 * listener, and starts loading it. It then schedules a runnable that asks AdManager to show the
 * interstitial, passing a callback whose onDismissed starts MainActivity and finishes the splash.
 * onDestroy drops the pending runnable, and the back button does nothing.
 */
package com.GALLEDOR.PhotoEditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.GALLEDOR.PhotoEditor.AdLoadListener;
import com.GALLEDOR.PhotoEditor.AdManager;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.poorteam.texttophoto.R;

public class SplashActivity extends AppCompatActivity {
    Handler handler;
    Runnable launchMainRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AdManager adManager = AdManager.getInstance();
        String appId = getString(R.string.admob_app_id);
        MobileAds.initialize(this, appId);
        adManager.interstitialAd = new InterstitialAd(this);
        adManager.interstitialAd.setAdUnitId(getString(R.string.admob_full));
        adManager.interstitialAd.setAdListener(new AdLoadListener(adManager));
        adManager.loadInterstitial();
        handler = new Handler();
        launchMainRunnable = new Runnable() {
            @Override
            public final void run() {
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
        // The delay is 4 * 1000 = 4000 ms of splash before the interstitial is requested.
        handler.postDelayed(launchMainRunnable, 4 * 1000);
    }

    @Override
    public void onDestroy() {
        // Removing the callback keeps an activity that has already been destroyed from later
        // starting MainActivity.
        if (handler != null && launchMainRunnable != null) {
            handler.removeCallbacks(launchMainRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }
}
