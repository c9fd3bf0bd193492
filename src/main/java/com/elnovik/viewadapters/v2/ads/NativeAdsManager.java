/*
 * Keeps the configured networks sorted by ascending priority and builds ad factories for the
 * networks it recognises by name. The constructor scans the sorted list once, ignoring case: a
 * Facebook entry gets a factory that starts loading at once, Flurry and Sharethrough entries get
 * factories for their placement ID or key, and if a name repeats the later entry wins. Callers
 * step through the order with getNetworksAt and getNetworkByRetryCount.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;

import com.elnovik.nfa.Network;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The networks in priority order, and their ad factories. */
public class NativeAdsManager {
    private final Context context;
    private final List<Network> networks;
    private final int maxNetworkPriority;
    private Network facebookNetwork;
    private FacebookAdFactory facebookAdFactory;
    private FlurryAdFactory flurryAdFactory;
    private SharethroughAdFactory defaultSharethroughAdFactory;

    public NativeAdsManager(Context context, List<Network> networks, int maxNetworkPriority) {
        this.context = context;
        // Copied so sorting leaves the caller's list alone, which matters when it is immutable as
        // List.of makes it.
        this.networks = new ArrayList<>(networks);
        this.networks.sort(Comparator.comparingInt(Network::getPriority));
        this.maxNetworkPriority = maxNetworkPriority;
        for (Network network : this.networks) {
            String name = network.getNetworkName();
            if (name.equalsIgnoreCase("Facebook")) {
                facebookNetwork = network;
                facebookAdFactory = new FacebookAdFactory(context, network.getCustomFields().getPlacementID());
            } else if (name.equalsIgnoreCase("Flurry"))
                flurryAdFactory = new FlurryAdFactory(context, network.getCustomFields().getPlacementID());
            else if (name.equalsIgnoreCase("Sharethrough"))
                defaultSharethroughAdFactory = getSharethroughAdFactory(network.getCustomFields().getPlacementKey());
        }
    }

    public Network getNetworksAt(int i) {
        return i < networks.size() ? networks.get(i) : null;
    }

    public int getMaxNetworkPriority() {
        return maxNetworkPriority;
    }

    public Network getNetworkByRetryCount(int retryCount, Network network) {
        // Two tries per network: retry counts 0 and 1 keep it, 2 or more move to the next; past
        // the last network this gives null, and for a network not in the list indexOf's -1 gives
        // the first.
        return retryCount < 2 ? network : getNetworksAt(networks.indexOf(network) + 1);
    }

    public Network getNetworkWithFilledAds() {
        // Only the Facebook factory preloads, so only it can hold a fill before any request.
        return facebookAdFactory != null && facebookAdFactory.hasLoadedAd() ? facebookNetwork : null;
    }

    public FacebookAdFactory getFacebookAdFactory() {
        return facebookAdFactory;
    }

    public FlurryAdFactory getFlurryAdFactory() {
        return flurryAdFactory;
    }

    public SharethroughAdFactory getDefaultSharethroughAdFactory() {
        return defaultSharethroughAdFactory;
    }

    public SharethroughAdFactory getSharethroughAdFactory(String placementKey) {
        return new SharethroughAdFactory(context, placementKey);
    }
}
