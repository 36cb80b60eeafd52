// Stand-in for an ad service (com.facebook.ads): told how the load of an ad ended.
package com.facebook.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onError(String message) {
    }
}
