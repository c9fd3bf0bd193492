package com.elnovik.viewadapters.v2.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/** Loads one native ad for a list and hands over its view. */
public interface NativeAdLoader {
    void setAdType(int adType);

    void loadAd(AdListener adListener);

    void recordManualImpression();

    boolean hasReachedNetworkCapLimit();

    void destroy();

    View getAdView();

    void setAdView(View adView);
}
