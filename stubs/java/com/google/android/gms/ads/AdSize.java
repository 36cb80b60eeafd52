// Stand-in for an ad service (com.google.android.gms.ads): banner sizes.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
