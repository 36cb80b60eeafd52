package com.renlato.nature.Photo.editor.network;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Loads and shows the ads of both services. A full screen ad is kept only once it has loaded,
 * and a banner or native ad goes into its container only then: with no fill, nothing shows and
 * the containers stay empty.
 */
public class MobileAdsclass {

    private static com.facebook.ads.InterstitialAd facebookFullscreenAd;
    private static com.google.android.gms.ads.InterstitialAd googleFullscreenAd;

    public static boolean isConnected(Context context) {
        return Constant.isOnline(context);
    }

    /** A random number in [0, n). */
    public static int getRandomNumber(int n) {
        return new Random().nextInt(n);
    }

    public static void loadFacebookFullscreenAds(Activity activity) {
        final com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(activity);
        ad.loadAd(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                facebookFullscreenAd = ad;
            }
        });
    }

    public static void loadGoogleFullscreenAds(Activity activity) {
        final com.google.android.gms.ads.InterstitialAd ad = new com.google.android.gms.ads.InterstitialAd(activity);
        ad.loadAd(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                googleFullscreenAd = ad;
            }
        });
    }

    /**
     * Shows a loaded full screen ad once: Google's first when the Priority preference is 1,
     * otherwise Facebook's first; the other service's ad is the fallback.
     */
    public static void showFullscreenAds(Activity activity) {
        boolean googleFirst = new Preferenc(activity).getInt(Constant.Priority, 0) == 1;
        if (googleFullscreenAd != null && (googleFirst || facebookFullscreenAd == null)) {
            googleFullscreenAd.show();
            googleFullscreenAd = null;
        } else if (facebookFullscreenAd != null) {
            facebookFullscreenAd.show();
            facebookFullscreenAd = null;
        }
    }

    public static void loadFacebookNativeAds(Activity activity, final NativeAdLayout nativeAdLayout) {
        final NativeAd ad = new NativeAd(activity);
        ad.loadAd(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                nativeAdLayout.addView(ad);
            }
        });
    }

    public static void loadGoogleBannerAd(Activity activity, final LinearLayout adsLayout, AdSize adSize) {
        final AdView adView = new AdView(activity, adSize);
        adView.loadAd(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                adsLayout.addView(adView);
            }
        });
    }
}
