/*
 * Keeps one Facebook NativeAd for the placement loading ahead of use: the constructor starts the
 * first load, and getAd hands over the current ad and at once starts its replacement.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;

import com.facebook.ads.NativeAd;

/** Keeps one Facebook native ad of a placement loading. */
public class FacebookAdFactory {
    private final Context context;
    private final String placementId;
    private NativeAd nextAd;

    public FacebookAdFactory(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        loadNextAd();
    }

    private void loadNextAd() {
        nextAd = new NativeAd(context, placementId);
        nextAd.loadAd();
    }

    public boolean hasLoadedAd() {
        return nextAd.isAdLoaded();
    }

    public NativeAd getAd() {
        // Handed over whether or not it has filled; hasLoadedAd tells which.
        NativeAd ad = nextAd;
        loadNextAd();
        return ad;
    }
}
