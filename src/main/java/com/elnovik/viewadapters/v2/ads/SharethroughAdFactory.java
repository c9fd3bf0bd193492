/*
 * Creates a new Sharethrough object for its placement key on each getAd call and keeps none, so
 * loading and destroying each one falls to the caller.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;

import com.sharethrough.sdk.Sharethrough;

/** Makes Sharethrough ads for one placement key. */
public class SharethroughAdFactory {
    private final Context context;
    private final String placementKey;

    public SharethroughAdFactory(Context context, String placementKey) {
        this.context = context;
        this.placementKey = placementKey;
    }

    public Sharethrough getAd() {
        return new Sharethrough(context, placementKey);
    }
}
