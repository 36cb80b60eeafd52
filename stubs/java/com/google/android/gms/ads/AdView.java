// Stand-in for an ad service (com.google.android.gms.ads): a banner view. No ad is served: every
// load reports no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AdSize adSize) {
        super(context);
    }

    public void loadAd(AdListener listener) {
        listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
    }
}
