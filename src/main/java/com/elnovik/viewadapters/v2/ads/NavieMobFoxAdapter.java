package com.elnovik.viewadapters.v2.ads;

/** MobFox's ads are not served yet: each request fails with code 1, so the loader moves on. */
public class NavieMobFoxAdapter extends NativeNetworkAdapter {
    @Override
    protected void requestAd(String serverParameter) {
        adFailed(false);
    }
}
