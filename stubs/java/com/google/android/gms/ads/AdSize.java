// Stand-in for an ad service (com.google.android.gms.ads): banner sizes. Called members only
// until issue 6 (network and ads) lands.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
