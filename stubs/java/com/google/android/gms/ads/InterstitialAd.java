// Stand-in for an ad service (com.google.android.gms.ads): a full screen ad. No ad is served:
// every load reports no fill, so none is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdListener listener) {
        listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
    }

    public void show() {
    }
}
