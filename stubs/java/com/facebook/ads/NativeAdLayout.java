// Stand-in for an ad service (com.facebook.ads): the container a native ad would fill. Called
// members only until issue 6 (network and ads) lands.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NativeAdLayout extends LinearLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
