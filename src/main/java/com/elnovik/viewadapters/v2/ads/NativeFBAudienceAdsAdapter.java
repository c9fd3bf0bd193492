/*
 * Serves a Facebook Audience Network native ad to an AdMob custom-event banner listener, wrapped
 * in a NativeAdCarrier. requestBannerAd first tries a preloaded ad from the factory, except for
 * sandwich placements. Otherwise requestSingleAd builds and loads a fresh NativeAd, whose listener
 * turns Facebook errors into integer failure codes. createAdCarrier supplies a view provider that
 * binds the ad's text, rating and AdChoices icon into a recycled holder and registers the
 * container for clicks. The nativeAd field is shared by the request path and onDestroy, which
 * detaches, unregisters and destroys it.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.elnovik.utilities.ImageLoader;

import static com.elnovik.utilities.LogUtils.LOGI;
import static com.elnovik.utilities.LogUtils.TAG_MONETIZATION;

public class NativeFBAudienceAdsAdapter implements CustomEventBanner {
    /**
     * The ad this adapter currently owns. Each request replaces it, and onDestroy releases it.
     */
    private com.facebook.ads.NativeAd nativeAd;
    private FacebookAdFactory adFactory;
    private boolean impressionLogged;
    /**
     * When true, the factory is bypassed even if one is present, so every request loads a new ad
     * from the network.
     */
    private final boolean isFacebookSandwich;

    NativeFBAudienceAdsAdapter(FacebookAdFactory adFactory, boolean isSandwich) {
        this.adFactory = adFactory;
        this.isFacebookSandwich = isSandwich;
    }

    @Override
    public void requestBannerAd(final Context context,
                                final CustomEventBannerListener listener,
                                final String serverParameter, AdSize adSize,
                                MediationAdRequest mediationAdRequest,
                                final Bundle customParameter) {
        // An empty placement ID fails at once with code 1, before any ad object is created.
        if (TextUtils.isEmpty(serverParameter)) {
            listener.onAdFailedToLoad(1);
            return;
        }

        LOGI(TAG_MONETIZATION, "serverParameter  " + serverParameter);
        //reuse a preloaded ad from the factory unless this is a sandwich placement
        if (adFactory != null && !isFacebookSandwich) {
            // The field takes whatever the factory returns, even null. Only an ad that has already
            // loaded is served; anything else falls through to a network request.
            nativeAd = adFactory.getAd();
            if (nativeAd != null && nativeAd.isAdLoaded()) {
                LOGI(TAG_MONETIZATION, "nativeAd  " + nativeAd);
                listener.onAdLoaded(createAdCarrier(context, customParameter, nativeAd));
            } else
                requestSingleAd(context, listener, serverParameter, customParameter);
        } else {
            requestSingleAd(context, listener, serverParameter, customParameter);
        }

    }

    public void requestSingleAd(final Context context,
                                final CustomEventBannerListener listener,
                                final String serverParameter, final Bundle customParameter) {
        // The server parameter doubles as the Facebook placement ID.
        nativeAd = new com.facebook.ads.NativeAd(context, serverParameter);
        NativeAdListener nativeFBAdListener = new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                LOGI(TAG_MONETIZATION,"AdError FBB1 "+error.getErrorMessage());

                LOGI(TAG_MONETIZATION,"AdError FBB "+error.getErrorCode());
                // Facebook errors are mapped to AdMob integer codes: a no-fill error becomes
                // ERROR_CODE_NO_FILL, an internal error becomes 2, and every other error becomes
                // 1.
                if (error == null)
                    listener.onAdFailedToLoad(1);
                else if (error.getErrorCode() == AdError.NO_FILL.getErrorCode())
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                else if(error.getErrorCode()==AdError.INTERNAL_ERROR.getErrorCode())
                    listener.onAdFailedToLoad(2);
                else
                    listener.onAdFailedToLoad(1);
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // Only the ad object currently held in the field counts. A load callback for any
                // other ad object is reported as failure code 1.
                if (ad == nativeAd) {

                    listener.onAdLoaded(createAdCarrier(context, customParameter, nativeAd));
                } else {
                    listener.onAdFailedToLoad(1);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The flag is set when Facebook logs an impression for this ad.
                impressionLogged = true;
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        // The listener must be attached before loadAd, or the load result would go unreported.
        nativeAd.setAdListener(nativeFBAdListener);
        // Fixed device hashes are registered as test devices on every request, before the ad
        // loads.
        AdSettings.addTestDevice("6A3BCE907CFCCA09A486FADA4DBC946F");

        AdSettings.addTestDevice("f34ab003a6998d749e7adddd2091ac3c");
        AdSettings.addTestDevice("2f545888-4e23-473b-bbea-32936fadfa7e");
        AdSettings.addTestDevice("e231b8163d24d3d347230362a2abe7c2");
        // When large images can be shown, all media is cached up front with MediaCacheFlag.ALL;
        // otherwise the default load is used.
        if (ImageLoader.canDisplayLargeImages())
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        else
            nativeAd.loadAd();
    }

    /**
     * The carrier is built the same way for a cached ad and for a freshly loaded one. The provider
     * captures the context, the bundle and the ad for later binds.
     */
    public static NativeAdCarrier createAdCarrier(final Context context, final Bundle customParameter, final com.facebook.ads.NativeAd nativeAd) {
        final NativeAdCarrier.RealAdViewProvider nativeAdProvider = new NativeAdCarrier.RealAdViewProvider() {

            @Override
            public void onBindViewHolder(int position, NativeAdViewHolder holder) {
                holder.title.setText(nativeAd.getAdHeadline());
                holder.description.setText(nativeAd.getAdBodyText());
                // holder.cover is cast to MediaView, so any layout used with this provider must
                // place a MediaView there, or the bind throws ClassCastException.
                final MediaView mediaView = (MediaView) holder.cover;
                applyItemViewChanges(customParameter, holder);
                holder.action.setText(nativeAd.getAdCallToAction());
                holder.action.setAllCaps(true);
                // Without a star rating the stars container is hidden. With one, it is shown and
                // filled from rating.getValue().
                NativeAdBase.Rating rating = nativeAd.getAdStarRating();
                if (rating == null) {
                    holder.starsContainer.setVisibility(View.GONE);
                } else {
                    holder.starsContainer.setVisibility(View.VISIBLE);
                    NativeAdUtility.setStarsCount(holder.container, rating.getValue());
                }
                //Now the ad choice icon
                // Each bind makes the AdChoices view of the ad it binds, so a recycled holder drops
                // the previous ad's. It goes first in the sponsor container when there is one.
                if (holder.adChoice != null && holder.sponsorContainer != null)
                    holder.sponsorContainer.removeView(holder.adChoice);
                holder.adChoice = new AdChoicesView(context, nativeAd, true);
                if (holder.sponsorContainer != null)
                    holder.sponsorContainer.addView(holder.adChoice, 0);

                //unregister previously bound views
                nativeAd.unregisterView();
                // The whole container and the media view are registered, so a click anywhere in
                // the item reaches the ad. The earlier unregisterView call clears this ad's
                // previous binding first.
                nativeAd.registerViewForInteraction(holder.container, mediaView);
            }

            @Override
            public Object getRealNativeAd() {
                return nativeAd;
            }

            @Override
            public int getItemViewType() {
                // The view type depends on whether the item is collapsed for this context and
                // bundle: 103 when collapsed, 102 otherwise.
                if (isCollapsed(context, customParameter))
                    return 103;
                else
                    return 102;
            }

            @Override
            public String getProviderName() {
                return "FB Audience";
            }

            @Override
            public String priorityString() {
                return null;
            }
        };

        // The carrier delegates binding and identity queries to the provider set next.
        NativeAdCarrier nativeAdCarrier = new NativeAdCarrier(context);
        nativeAdCarrier.setRealAdProvider(nativeAdProvider);
        return nativeAdCarrier;
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            // The listener is cleared first, so no callback reaches the banner listener while the
            // ad is torn down.
            nativeAd.setAdListener(null);
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        // The field is nulled, so a second onDestroy does nothing.
        nativeAd = null;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }
}
