package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

import com.google.android.gms.ads.AdError;

/** Stand-in for Google Mobile Ads. */
public interface CustomEventBannerListener {
    void onAdLoaded(View view);

    void onAdFailedToLoad(AdError adError);

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClicked();

    void onAdLeftApplication();

    void onAdClosed();
}
