package com.mopub.nativeads;

import adserver.AdServer;
import android.content.Context;

/** Stand-in for the MoPub SDK. */
public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest() {
        AdServer.Ad ad = AdServer.ADS.get(adUnitId);
        if (ad == null)
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        else
            listener.onNativeLoad(new NativeAd(ad));
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
