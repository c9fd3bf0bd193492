package com.mobfox.sdk.nativeads;

/** Stand-in for the MobFox SDK. */
public interface NativeListener {
    void onNativeReady(Native ad);

    void onNativeError(boolean noFill);
}
