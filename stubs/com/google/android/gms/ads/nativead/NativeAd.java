package com.google.android.gms.ads.nativead;

import adserver.AdServer;

/** Stand-in for Google Mobile Ads. */
public class NativeAd extends AdServer.Ad {
    /**
     * Empty, unlike the SDK's release.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
