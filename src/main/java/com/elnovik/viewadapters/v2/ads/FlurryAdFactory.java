/*
 * Creates a new FlurryAdNative for its ad space on each getAd call and keeps none; the caller
 * fetches and destroys it.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;

import com.flurry.android.ads.FlurryAdNative;

/** Makes Flurry native ads for one ad space. */
public class FlurryAdFactory {
    private final Context context;
    private final String adSpace;

    public FlurryAdFactory(Context context, String adSpace) {
        this.context = context;
        this.adSpace = adSpace;
    }

    public FlurryAdNative getAd() {
        return new FlurryAdNative(context, adSpace);
    }
}
