package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        // responseInfo is ignored here.
        super(code, message, domain, cause);
    }
}
