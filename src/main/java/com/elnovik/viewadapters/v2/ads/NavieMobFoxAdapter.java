/*
 * Loads one MobFox native ad for serverParameter; a ready ad reaches adLoaded as provider MobFox
 * with its texts and rating, and an error becomes a no-fill or generic failure by its noFill flag.
 */
package com.elnovik.viewadapters.v2.ads;

import com.mobfox.sdk.nativeads.Native;
import com.mobfox.sdk.nativeads.NativeListener;

/** Serves one MobFox native ad of the inventory hash serverParameter. */
public class NavieMobFoxAdapter extends NativeNetworkAdapter {
    @Override
    protected void requestAd(String serverParameter) {
        Native ad = new Native(context);
        ad.setListener(new NativeListener() {
            @Override
            public void onNativeReady(Native ad) {
                adLoaded("MobFox", ad, ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getStarRating(), null);
            }

            @Override
            public void onNativeError(boolean noFill) {
                adFailed(noFill);
            }
        });
        ad.load(serverParameter);
    }
}
