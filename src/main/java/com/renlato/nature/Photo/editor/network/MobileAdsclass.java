package com.renlato.nature.Photo.editor.network;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdSize;

import java.util.Random;

// Called members only until issue 6 (network and ads) lands.
public class MobileAdsclass {

    public static boolean isConnected(Context context) {
        return Constant.isOnline(context);
    }

    public static int getRandomNumber(int n) {
        return new Random().nextInt(n);
    }

    public static void loadFacebookFullscreenAds(Activity activity) {
    }

    public static void loadGoogleFullscreenAds(Activity activity) {
    }

    public static void showFullscreenAds(Activity activity) {
    }

    public static void loadFacebookNativeAds(Activity activity, NativeAdLayout nativeAdLayout) {
    }

    public static void loadGoogleBannerAd(Activity activity, LinearLayout adsLayout, AdSize adSize) {
    }
}
