/*
 * Requests one native ad through the Google Mobile Ads AdLoader for the network's ad unit;
 * serverParameter plays no part. A loaded ad reaches adLoaded under the network's own name with
 * its texts and star rating and no register step, and a failure forwards the LoadAdError straight
 * to the banner listener.
 */
package com.elnovik.viewadapters.v2.ads;

import com.elnovik.nfa.Network;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Serves one DFP / AdMob native ad of the network's ad unit. */
public class NativeDFPAdapter extends NativeNetworkAdapter {
    private final Network network;

    NativeDFPAdapter(Network network) {
        this.network = network;
    }

    @Override
    protected void requestAd(String serverParameter) {
        new AdLoader.Builder(context, network.getAdUnit())
                .forNativeAd(ad -> {
                    // Set only once an ad exists, so onDestroy before a load has nothing to free.
                    release = ad::destroy;
                    adLoaded(network.getNetworkName(), ad, ad.getHeadline(), ad.getBody(), ad.getCallToAction(),
                            ad.getStarRating(), null);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailedToLoad(error);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
