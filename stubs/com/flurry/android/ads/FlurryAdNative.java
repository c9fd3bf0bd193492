package com.flurry.android.ads;

import adserver.AdServer;
import android.content.Context;

/** Stand-in for the Flurry SDK. */
public class FlurryAdNative extends AdServer.Ad {
    private final String adSpace;
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Flurry SDK, this answers before returning, not later.
     */
    public void fetchAd() {
        if (fill(adSpace))
            listener.onFetched(this);
        else
            listener.onError(this, true);
    }

    public void destroy() {
    }
}
