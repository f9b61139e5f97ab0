/*
 * Shows full-screen interstitial ads with a minimum gap between displays, and fills a native ad
 * into a given view tree. One process-wide instance holds the interstitial, the flag and callback
 * that AdLoadListener reads, and the current native ad. showInterstitial either runs the caller's
 * callback at once, or shows the ad and stores the callback. AdLoadListener then runs that
 * callback when the ad closes and asks loadInterstitial for the next ad. loadNativeAd shows a
 * shimmer placeholder, requests one native ad and, on success, replaces the placeholder frame's
 * contents with a filled ad view.
 */
package com.GALLEDOR.PhotoEditor;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.poorteam.texttophoto.R;

public final class AdManager {

    /**
     * Created lazily by getInstance. The constructor is private, so callers share this one object.
     */
    private static AdManager instance;
    /**
     * Static and starts at 0, so the first showInterstitial call after launch passes the interval
     * check.
     */
    public static long lastShownTime;

    // tối thiểu 1 phút.
    public static long minIntervalMs = 60000;
    /**
     * Kept so the previous native ad can be destroyed when a new one arrives.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * Nothing in this class assigns it. While it is null, loadInterstitial does nothing and
     * showInterstitial falls back to the callback.
     */
    public InterstitialAd interstitialAd;
    /**
     * AdLoadListener sets this before its one retry, so a second failed load does not reload
     * again.
     */
    boolean adFailed = false;

    /**
     * Callers continue their action in onDismissed, which runs either immediately or after the
     * interstitial closes.
     */
    public static interface AdCallback {
        void onDismissed();

    }

    /**
     * Set only when an ad is actually shown; AdLoadListener.onAdClosed reads it.
     */
    AdManager.AdCallback callback;


    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Skips the request while a load is in flight or an ad is ready, so repeated calls from the
     * close and failure handlers do not stack requests.
     */
    public final void loadInterstitial() {
        if (interstitialAd == null) {
            return;
        }

        if (interstitialAd.isLoading() || interstitialAd.isLoaded()) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public final void showInterstitial(AdManager.AdCallback adCallback) {
        // Example: after a show at 1,000,000 ms, a call at 1,050,000 ms sees 1,060,000 >=
        // 1,050,000 and skips the ad. A call at 1,060,001 ms gets past this check.
        if (lastShownTime + minIntervalMs >= System.currentTimeMillis()) {
            adCallback.onDismissed();
            return;
        }

        boolean adLoaded;
        adLoaded = interstitialAd != null && interstitialAd.isLoaded();

        // Only this branch defers the callback; in both other paths the caller continues
        // synchronously.
        if (adLoaded) {
            callback = adCallback;
            interstitialAd.show();
            // The interval is measured from when show() is called, not from when the ad closes.
            lastShownTime = System.currentTimeMillis();
        } else {
            adCallback.onDismissed();
        }
    }

    public final void loadNativeAd(Activity activity,View root){
        // root must contain shimmer_container. Otherwise findViewById returns null and the next
        // line throws.
        final ShimmerFrameLayout shimmer = root.findViewById(R.id.shimmer_container);
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in the native ad starts with sound on.
        videoOptionsBuilder.setStartMuted(false);
        final VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        final NativeAdOptions adOptions = adOptionsBuilder.build();


        AdLoader.Builder adLoader;
        // The ad unit id comes from the admob_native string resource.
        adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admob_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Only the latest native ad is kept. The previous one is destroyed before
                        // it is replaced.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }

                        // The placeholder is hidden even when no fl_adplaceholder frame exists
                        // below.
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        nativeAd = ad;
                        final FrameLayout frameLayout = root.findViewById(R.id.fl_adplaceholder);
                        if (frameLayout != null) {
                            frameLayout.setVisibility(View.VISIBLE);
                            // Inflated with no parent; it is attached to the frame only after it
                            // is filled.
                            UnifiedNativeAdView adView =  (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_admob_ad, null);
                            {
                                // Each asset view is registered on the ad view before setNativeAd,
                                // so the SDK can find it.
                                adView.setMediaView(adView.findViewById(R.id.ad_media));
                                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                adView.setBodyView(adView.findViewById(R.id.ad_body));
                                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                adView.setPriceView(adView.findViewById(R.id.ad_price));
                                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                adView.setStoreView(adView.findViewById(R.id.ad_store));
                                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                            }

                            ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
                            // A missing text asset turns INVISIBLE and keeps its space in the
                            // layout, while a missing icon turns GONE and collapses.
                            if (ad.getBody() == null) {
                                adView.getBodyView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getBodyView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getBodyView()).setText(ad.getBody());
                            }

                            if (ad.getCallToAction() == null) {
                                adView.getCallToActionView().setVisibility(View.INVISIBLE);
                            }else {
                                adView.getCallToActionView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
                            }

                            if (ad.getIcon() == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            }else {
                                ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }

                            if (ad.getPrice() == null) {
                                adView.getPriceView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getPriceView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getPriceView()).setText(ad.getPrice());
                            }

                            if (ad.getStore() == null) {
                                adView.getStoreView().setVisibility(View.INVISIBLE);
                            } else {
                                adView.getStoreView().setVisibility(View.VISIBLE);
                                ((TextView) adView.getStoreView()).setText(ad.getStore());
                            }

                            if (ad.getStarRating() == null) {
                                adView.getStarRatingView().setVisibility(View.INVISIBLE);
                            } else {
                                ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                                adView.getStarRatingView().setVisibility(View.VISIBLE);
                            }

                            if (ad.getAdvertiser() == null) {
                                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                            } else {
                                ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                            }

                            // Called after every asset view is filled, as the last step before the
                            // view is attached.
                            adView.setNativeAd(ad);

                            // Show native ad
                            frameLayout.removeAllViews();
                            // Clearing the frame first keeps one ad view in it across repeated
                            // loads.
                            frameLayout.addView(adView);
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(int errorCode) {
                        // On failure the placeholder is hidden and the frame is left as it was.
                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                    }
                }).withNativeAdOptions(adOptions);

        // The listener callbacks capture activity and root, so both stay referenced until the load
        // finishes.
        adLoader.build().loadAd(new AdRequest.Builder().build());
    }
}
