package com.sharethrough.sdk;

import adserver.AdServer;
import android.content.Context;

/** Stand-in for the Sharethrough SDK. */
public class Sharethrough {
    private final String placementKey;
    private OnStatusChangeListener listener;
    private Creative creative;

    public Sharethrough(Context context, String placementKey) {
        this.placementKey = placementKey;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener before returning, whereas the real SDK fetches over the network.
     */
    public void fetchAds() {
        creative = new Creative();
        if (creative.fill(placementKey))
            listener.newAdsToShow();
        else
            listener.noAdsToShow();
    }

    public Creative getCreative() {
        return creative;
    }

    public void destroy() {
        creative = null;
    }

    public interface OnStatusChangeListener {
        void newAdsToShow();

        void noAdsToShow();
    }

    public static class Creative extends AdServer.Ad {
    }
}
