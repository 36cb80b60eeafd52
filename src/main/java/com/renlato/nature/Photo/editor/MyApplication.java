package com.renlato.nature.Photo.editor;

import android.app.Application;

/**
 * Keeps the application context, so that ConnectivityReceiver.isConnected() can check the
 * network without being handed one.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
