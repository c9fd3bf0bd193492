package com.google.android.gms.ads.nativead;

import adserver.AdServer;

/** Stand-in for Google Mobile Ads; it holds nothing to destroy. */
public class NativeAd extends AdServer.Ad {
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
