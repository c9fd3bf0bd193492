/*
 * Loads one native ad through a chain of networks supplied by NativeAdsManager, retrying and
 * switching networks on failure. loadAd wraps the caller's AdListener in a
 * CustomEventBannerListener. requestForAd then picks an adapter, preferring a network that already
 * holds filled ads when it ranks no worse, and asks it for a banner with the ad type in a bundle.
 * On failure, retry() asks the manager for the next network and reposts requestForAd on the
 * main-thread handler. The repost waits 2 s for the same network and runs at once for a new one.
 * The loader gives up when no network remains, the priority cap is reached, or it is destroyed.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.elnovik.nfa.CapLimiter;
import com.elnovik.nfa.Network;

import static com.elnovik.nfa.ConfigFetcher.adTypeToString;
import static com.elnovik.utilities.LogUtils.LOGI;
import static com.elnovik.utilities.LogUtils.TAG_MONETIZATION;
import static java.lang.String.format;

public class NativeNFALoader implements NativeAdLoader {
    private final NativeAdsManager adsManager;
    private Context mContext;
    /**
     * Counts impressions for the whole network. It is the only limiter that can block a request.
     */
    protected CapLimiter mNetworkCapLimiter;
    /**
     * Counts impressions for the starting network's ad unit. It is built once, so later network
     * switches do not change it.
     */
    protected CapLimiter mAdUnitCapLimiter;

    private Network network;
    /**
     * The handler is bound to the main looper, so delayed retries run on the UI thread.
     */
    private Handler handler;

    private CustomEventBannerListener customListener;
    private int adType;
    /**
     * Counts every retry across all networks and is shown by toString.
     */
    private int totalRetryCount;
    private boolean destroyed;
    /**
     * Counts retries on the current network and is reset to 0 whenever the network changes.
     */
    private int networkRetryCount;
    private CustomEventBanner adsAdapter;
    /**
     * Exclusive upper bound: any network whose priority is at or above this value is never
     * requested.
     */
    private int maxNetworkPriority;
    private AdListener adListener;
    private View adView;


    public NativeNFALoader(Context context, NativeAdsManager adsManager) {
        // The chain starts at the manager's first network, index 0.
        this(context, adsManager, adsManager.getNetworksAt(0));
    }

    public NativeNFALoader(Context context, NativeAdsManager adsManager, Network network) {
        this.adsManager = adsManager;
        this.mContext =  context;
        this.network = network;
        mAdUnitCapLimiter = new CapLimiter(network.getAdUnit(), network.getCapLimit());
        mNetworkCapLimiter = new CapLimiter(network);

        this.handler = new Handler(Looper.getMainLooper());
        this.maxNetworkPriority = adsManager.getMaxNetworkPriority();

        LOGI(TAG_MONETIZATION,  "network NativeNFALoader "+network);
        LOGI(TAG_MONETIZATION,  "adsManager NativeNFALoader "+adsManager);
        LOGI(TAG_MONETIZATION,  "mContext NativeNFALoader "+mContext);
        LOGI(TAG_MONETIZATION,  "mAdUnitCapLimiter NativeNFALoader "+mAdUnitCapLimiter);
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public void loadAd(final AdListener adListener) {
        // The caller's listener; a failure reaches it once, when retry() gives up.
        this.adListener  = adListener;

        customListener = new CustomEventBannerListener() {
            @Override
            public void onAdLoaded(View view) {
                LOGI(TAG_MONETIZATION,   format("Loaded ad: %s %s", adTypeToString(adType), getNetworkName()));
                // The loaded view is kept for getAdView before the caller is told.
                adView = view;
                adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                System.out.println("addd"+adError);
                // While a retry is scheduled the failure stays internal. Only a final failure
                // reaches the caller's listener.
                if (retry()) return;
                LOGI(TAG_MONETIZATION,   format("Failed to load ad: %s %s)", adTypeToString(adType), getNetworkName()));
                // The error is cast to LoadAdError, so only LoadAdError instances may arrive
                // through this callback.
                adListener.onAdFailedToLoad((LoadAdError) adError);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                System.out.println("iiiii"+errorCode);
                if (retry()) return;

                LOGI(TAG_MONETIZATION,     format("Failed to load ad int: %s %s)", adTypeToString(adType), getNetworkName()));
                // An integer code is wrapped in a LoadAdError with empty message and domain
                // strings.
                adListener.onAdFailedToLoad(new LoadAdError(errorCode, "", "", null, null));
            }

            @Override
            public void onAdOpened() {}

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        };

        requestForAd();
    }

    private String getNetworkName() {
        if(network != null){
            return network.getNetworkName();
        }
        return "Unknown";
    }



    private void requestForAd() {
        // The filled-ads network is checked on every request, including retries, and can replace
        // the current network.
        adsAdapter = getNetworkWithFilledAd();
        LOGI(TAG_MONETIZATION,     "adsAdapter RequestForAd "+ adsAdapter);

        // Falls back to an adapter for the current network; this stays null for an unrecognized
        // network name.
        if(adsAdapter == null)
            adsAdapter = NativeAdAdapterFactory.getNativeAdapter(network, adsManager);
        // Each blocking case fails through customListener, so retry() still decides whether to go
        // on. Once destroyed, retry returns false and the caller receives
        // ERROR_CODE_INTERNAL_ERROR.
        if (network == null || adsAdapter == null || mNetworkCapLimiter.hasReachedCap() || destroyed) {
            customListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        } else {
            LOGI(TAG_MONETIZATION,  format("Loading ad: %s %s", adTypeToString(adType), getNetworkName()));
            Bundle customParameter = new Bundle();
            // The ad type travels under "bundle_ad_type". The placement ID comes from the
            // network's custom fields, and AdSize and MediationAdRequest are passed as null.
            customParameter.putInt("bundle_ad_type", adType);
            adsAdapter.requestBannerAd(mContext, customListener,
                    network.getCustomFields().getPlacementID(), null, null, customParameter);
        }
    }

    private CustomEventBanner getNetworkWithFilledAd() {

        Network networkWithFilledAds = adsManager.getNetworkWithFilledAds();
        LOGI(TAG_MONETIZATION,  "network getNetworkWithFilledAd "+networkWithFilledAds);
        // Switches only when the filled network is below the cap and its priority number is no
        // larger than the current one. For example, with current 3, filled 1 and cap 5, the loader
        // moves to the filled network.
        if (networkWithFilledAds != null && networkWithFilledAds.getPriority() < maxNetworkPriority){
            if(network != null && network.getPriority() >= networkWithFilledAds.getPriority()){

                this.network = networkWithFilledAds;
                return NativeAdAdapterFactory.getNativeAdapter(networkWithFilledAds, adsManager);
            }
        }

        return null;
    }


    /**
     * Returns true when another request has been scheduled, and false when the caller should be
     * told of the failure.
     */
    private boolean retry() {
        if (destroyed)
            return false;
        totalRetryCount++;
        networkRetryCount++;
        final Network networkOld = network;

        //no adapter could be created for this network
        if(adsAdapter == null)
            networkRetryCount = 2;


        network = adsManager.getNetworkByRetryCount(networkRetryCount, network);
        if (network == null)
            return false;
        long delayMillis = 2 * 1000L;
        // A switch requests at once and resets the per-network count. Example: a first failure on
        // the same network waits 2000 ms, while a move to a new network waits 0 ms.
        if (networkOld != network) {
            LOGI(TAG_MONETIZATION,    "Changed network to  " + network.getNetworkName());
            delayMillis = 0;
            networkRetryCount = 0;
        }

        // A network at or above the priority cap is never requested. The previous network is
        // restored and the caller's listener reports the failure.
        if (network.getPriority() >= maxNetworkPriority) {
            network = networkOld;
            return false;
        }

        LOGI(TAG_MONETIZATION,      "Retrying ad request in " + delayMillis + " ms");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The previous adapter is destroyed before requestForAd creates a new one, so its
                // ad and listener are released.
                if (adsAdapter != null)
                    adsAdapter.onDestroy();
                requestForAd();
            }
        }, delayMillis);
        return true;
    }

    @Override
    public void recordManualImpression() {
        // Both limiters are advanced together for each impression.
        mNetworkCapLimiter.recordImpression();
        mAdUnitCapLimiter.recordImpression();
    }

    @Override
    public boolean hasReachedNetworkCapLimit() {
        return mNetworkCapLimiter.hasReachedCap();
    }

    @Override
    public void destroy() {
        // Once the flag is set, retry returns false and requestForAd fails at once. Removing the
        // handler's callbacks drops any retry still pending.
        destroyed = true;
        if (adsAdapter != null)
            adsAdapter.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void setAdView(View adView) {
        this.adView = adView;
    }

    @Override
    public String toString() {
        // Renders the network name and total retries, for example "[Facebook,2]".
        return format("[%s,%d]", getNetworkName(), totalRetryCount);
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Replacing the network does not rebuild either cap limiter.
     */
    public void setNetwork(Network network) {
        this.network = network;
    }

    public int getMaxNetworkPriority() {
        return maxNetworkPriority;
    }

    public void setMaxNetworkPriority(int maxNetworkPriority) {
        this.maxNetworkPriority = maxNetworkPriority;
    }

    public static class NativeAdAdapterFactory {
        /**
         * Chooses an adapter by case-insensitive network name. "Admob", "DFP_DS", "AdmobNative"
         * and "AdmobSandwich" all share NativeDFPAdapter. "Facebook" reuses the manager's
         * preloaded ads, while "FacebookSandwich" always loads fresh.
         */
        public static CustomEventBanner getNativeAdapter(Network network, NativeAdsManager adsManager) {
            LOGI(TAG_MONETIZATION,    "Network name "+ network);
            LOGI(TAG_MONETIZATION,    "network1"+ network);

            if (network.getNetworkName().equalsIgnoreCase("Facebook"))
                return new NativeFBAudienceAdsAdapter(adsManager.getFacebookAdFactory(), false);
            else if (network.getNetworkName().equalsIgnoreCase("Flurry"))
                return new NativeFlurryAdsAdapter(adsManager.getFlurryAdFactory());
            else if (network.getNetworkName().equalsIgnoreCase("Sharethrough"))
                return new NativeSharethroughAdsAdapter(network, adsManager.getDefaultSharethroughAdFactory());
            else if (network.getNetworkName().equalsIgnoreCase("Admob"))
                return new NativeDFPAdapter(network);
            else if (network.getNetworkName().equalsIgnoreCase("MoPub"))
                return new NativeMoPubAdapter();
            else if (network.getNetworkName().equalsIgnoreCase("DFP_DS") || network.getNetworkName().equalsIgnoreCase("AdmobNative")
                    || network.getNetworkName().equalsIgnoreCase("AdmobSandwich"))
                return new NativeDFPAdapter(network);
            else if (network.getNetworkName().equalsIgnoreCase("FacebookSandwich"))
                return new NativeFBAudienceAdsAdapter(null, true);
            else if (network.getNetworkName().equalsIgnoreCase("SharethroughSandwich") && network.getCustomFields() != null)
                return new NativeSharethroughAdsAdapter(network, adsManager.getSharethroughAdFactory(network.getCustomFields().getPlacementKey()));
            else if (network.getNetworkName().equalsIgnoreCase("MobFox"))
                return new NavieMobFoxAdapter();
            // Null is returned for any other name, and for SharethroughSandwich when it has no
            // custom fields.
            return null;
        }

    }
}
