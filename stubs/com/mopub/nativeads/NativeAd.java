package com.mopub.nativeads;

import adserver.AdServer;
import android.view.View;

/** Stand-in for the MoPub SDK; it tracks nothing and holds nothing to destroy. */
public class NativeAd extends AdServer.Ad {
    public void prepare(View view) {
    }

    public void destroy() {
    }
}
