package com.elnovik.viewadapters.v2.ads;

/** Flurry's ads are not served yet: each request fails with code 1, so the loader moves on. */
public class NativeFlurryAdsAdapter extends NativeNetworkAdapter {
    NativeFlurryAdsAdapter(FlurryAdFactory adFactory) {
    }

    @Override
    protected void requestAd(String serverParameter) {
        adFailed(false);
    }
}
