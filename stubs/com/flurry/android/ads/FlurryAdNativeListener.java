package com.flurry.android.ads;

/** Stand-in for the Flurry SDK. */
public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative adNative);

    void onError(FlurryAdNative adNative, boolean noFill);
}
