// Stand-in for an ad service (com.facebook.ads): a full screen ad. No ad is served: every load
// reports no fill, so none is ever shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdListener listener) {
        listener.onError("No fill");
    }

    public void show() {
    }
}
