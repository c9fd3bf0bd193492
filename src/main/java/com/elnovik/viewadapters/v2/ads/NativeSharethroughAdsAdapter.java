/*
 * Takes a new Sharethrough object from the factory, sets its destroy as release before fetching,
 * and answers through the status listener: new ads pass the current creative's texts to adLoaded
 * under the network's name with no rating, so the stars stay hidden, and no ads counts as no fill.
 */
package com.elnovik.viewadapters.v2.ads;

import com.elnovik.nfa.Network;
import com.sharethrough.sdk.Sharethrough;

/** Serves the factory's Sharethrough ad; the network names the provider. */
public class NativeSharethroughAdsAdapter extends NativeNetworkAdapter {
    private final Network network;
    private final SharethroughAdFactory adFactory;

    NativeSharethroughAdsAdapter(Network network, SharethroughAdFactory adFactory) {
        this.network = network;
        this.adFactory = adFactory;
    }

    @Override
    protected void requestAd(String serverParameter) {
        final Sharethrough ad = adFactory.getAd();
        release = ad::destroy;
        ad.setOnStatusChangeListener(new Sharethrough.OnStatusChangeListener() {
            @Override
            public void newAdsToShow() {
                Sharethrough.Creative creative = ad.getCreative();
                adLoaded(network.getNetworkName(), ad, creative.getHeadline(), creative.getBody(),
                        creative.getCallToAction(), null, null);
            }

            @Override
            public void noAdsToShow() {
                adFailed(true);
            }
        });
        ad.fetchAds();
    }
}
