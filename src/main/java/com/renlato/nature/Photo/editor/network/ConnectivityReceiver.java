/*
 * Network check without a Context, usable once MyApplication.onCreate has stored the instance.
 */
package com.renlato.nature.Photo.editor.network;

import com.renlato.nature.Photo.editor.MyApplication;

public class ConnectivityReceiver {

    public static boolean isConnected() {
        return Constant.isOnline(MyApplication.getInstance());
    }
}
