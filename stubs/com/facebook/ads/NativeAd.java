package com.facebook.ads;

import adserver.AdServer;
import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network SDK. */
public class NativeAd extends NativeAdBase {
    private final String placementId;
    private NativeAdListener listener;
    private AdServer.Ad ad;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Audience Network SDK, which loads over the network and calls back later, this
     * reads AdServer and calls the listener before returning.
     */
    public void loadAd() {
        ad = AdServer.ADS.get(placementId);
        if (listener != null && ad == null)
            listener.onError(this, AdError.NO_FILL);
        else if (listener != null)
            listener.onAdLoaded(this);
    }

    public void loadAd(MediaCacheFlag flag) {
        loadAd();
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

    public String getAdHeadline() {
        return ad.getHeadline();
    }

    public String getAdBodyText() {
        return ad.getBody();
    }

    public String getAdCallToAction() {
        return ad.getCallToAction();
    }

    public Rating getAdStarRating() {
        return ad.getStarRating() == null ? null : new Rating(ad.getStarRating());
    }

    public void registerViewForInteraction(View view, MediaView mediaView) {
        registeredView = view;
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onAdClicked(this);
        });
    }

    public void unregisterView() {
        if (registeredView != null)
            registeredView.setOnClickListener(null);
    }

    public void destroy() {
        ad = null;
    }
}
