package com.elnovik.viewadapters.v2.ads;

import android.content.Context;

/** Flurry's native ads of one ad space, not made yet. */
public class FlurryAdFactory {
    public FlurryAdFactory(Context context, String adSpace) {
    }
}
