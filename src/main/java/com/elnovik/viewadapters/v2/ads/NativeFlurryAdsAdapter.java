/*
 * Takes a new FlurryAdNative from the factory and fetches it; a fetched ad reaches adLoaded as
 * provider Flurry with its texts and rating, and an error becomes a no-fill or generic failure by
 * its noFill flag.
 */
package com.elnovik.viewadapters.v2.ads;

import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;

/** Serves the factory's Flurry native ad. */
public class NativeFlurryAdsAdapter extends NativeNetworkAdapter {
    private final FlurryAdFactory adFactory;

    NativeFlurryAdsAdapter(FlurryAdFactory adFactory) {
        this.adFactory = adFactory;
    }

    @Override
    protected void requestAd(String serverParameter) {
        FlurryAdNative ad = adFactory.getAd();
        // Set before fetching, so onDestroy frees the ad even while a fetch is pending.
        release = ad::destroy;
        ad.setListener(new FlurryAdNativeListener() {
            @Override
            public void onFetched(FlurryAdNative ad) {
                adLoaded("Flurry", ad, ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getStarRating(), null);
            }

            @Override
            public void onError(FlurryAdNative ad, boolean noFill) {
                adFailed(noFill);
            }
        });
        ad.fetchAd();
    }
}
