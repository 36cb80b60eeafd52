package com.renlato.nature.Photo.editor.network;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.renlato.nature.Photo.editor.trandingapp.Apps;

import java.util.ArrayList;

/**
 * Preference keys and addresses of the ads service, the trending app list, and the network
 * and store helpers the screens share.
 */
public class Constant {

    public static final String showrate = "showrate";
    public static final String Priority = "Priority";
    public static final String forcetotap = "forcetotap";
    public static final String showpopup = "showpopup";
    public static final String extraparameter = "extraparameter";
    public static final String isRated = "isRated";

    public static final String halfUrl = "http://ads.example/MoreApp/ManageAds/Services/";
    public static final String tradingAppUrl = halfUrl + "TrandingApps.php?appid=com.renlato.naturephotoeditor.nature.photography";

    public static ArrayList<Apps> trandingAppArrayList;

    /**
     * The one connectivity check of the app: true when there is a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens the store page of the package, or its web page when no store app is installed.
     */
    public static void toGooglePlay(String packageName, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
