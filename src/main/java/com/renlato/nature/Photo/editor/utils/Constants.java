package com.renlato.nature.Photo.editor.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.renlato.nature.Photo.editor.model.UnSplashImage;

import java.io.File;
import java.util.ArrayList;

/**
 * State handed between the screens: the picture being cut, the online background list, and
 * where saved and downloaded images go.
 */
public class Constants {

    public static Bitmap bitmap;
    public static ArrayList<UnSplashImage> data = new ArrayList<>();

    /** Folder under external storage that holds saved creations and downloaded backgrounds. */
    public static final String app_name = "NaturePhotoEditor";
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + app_name;

    /** The page number is appended. */
    public static final String unSplashImageUrl = "http://api.unsplash.com/photos?per_page=30&page=";
    /** The query word is appended, then "&page=" and the page number. */
    public static final String unSplashImageSearchUrl = "http://api.unsplash.com/search/photos?per_page=30&query=";
}
