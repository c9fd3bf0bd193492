/*
 * Requests one MoPub native ad with serverParameter as the ad unit. A loaded ad sets its destroy
 * as release and passes prepare as the register step, so each bind ties the row container to the
 * ad; only NETWORK_NO_FILL counts as no fill, any other code as the generic failure.
 */
package com.elnovik.viewadapters.v2.ads;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

/** Serves one MoPub native ad for serverParameter. */
public class NativeMoPubAdapter extends NativeNetworkAdapter {
    @Override
    protected void requestAd(String serverParameter) {
        new MoPubNative(context, serverParameter, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd ad) {
                release = ad::destroy;
                adLoaded("MoPub", ad, ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getStarRating(), ad::prepare);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                adFailed(errorCode == NativeErrorCode.NETWORK_NO_FILL);
            }
        }).makeRequest();
    }
}
