package com.mopub.nativeads;

/** Stand-in for the MoPub SDK. */
public enum NativeErrorCode {
    NETWORK_NO_FILL
}
