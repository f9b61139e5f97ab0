/*
 * Application class that starts the ad network and keeps a static application context.
 */
package com.GALLEDOR.PhotoEditor;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.GALLEDOR.PhotoEditor.util.QuotePrefs;
import com.facebook.ads.AudienceNetworkAds;

public class TextphotoAppication extends MultiDexApplication {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // In the ad network's separate process the rest of startup is skipped, so getAppContext
        // returns null there and QuotePrefs is not initialised.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        setAppInstance(this);
        QuotePrefs.init();
    }

    /**
     * Only the first instance is stored; later calls leave it unchanged.
     */
    private static synchronized void setAppInstance(TextphotoAppication instance) {
        if (TextphotoAppication.appContext == null) {
            TextphotoAppication.appContext = instance;
        }
    }

    public static Context getAppContext() {
        return TextphotoAppication.appContext;
    }

}
