package com.google.android.gms.ads;

import adserver.AdServer;
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for Google Mobile Ads. */
public class AdLoader {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        AdServer.Ad ad = AdServer.ADS.get(adUnitId);
        if (ad == null)
            adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "", null, null));
        else
            nativeAdListener.onNativeAdLoaded(new NativeAd(ad));
    }

    public static class Builder {
        private final AdLoader loader;

        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loader.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
