package com.mopub.nativeads;

import android.content.Context;

/** Stand-in for the MoPub SDK. */
public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Reports synchronously, and any failure as NETWORK_NO_FILL, unlike MoPub's asynchronous
     * network request.
     */
    public void makeRequest() {
        NativeAd ad = new NativeAd();
        if (ad.fill(adUnitId))
            listener.onNativeLoad(ad);
        else
            listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
