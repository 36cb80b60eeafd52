// Stand-in for an ad service (com.facebook.ads): a native ad view. No ad is served: every load
// reports no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd extends View {
    public NativeAd(Context context) {
        super(context);
    }

    public void loadAd(AdListener listener) {
        listener.onError("No fill");
    }
}
