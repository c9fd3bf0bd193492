package com.mopub.nativeads;

import adserver.AdServer;
import android.view.View;

/** Stand-in for the MoPub SDK. */
public class NativeAd extends AdServer.Ad {
    public void prepare(View view) {
    }

    public void destroy() {
    }
}
