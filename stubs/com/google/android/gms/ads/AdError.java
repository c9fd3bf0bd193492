package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads. */
public class AdError {
    private final int code;

    public AdError(int code, String message, String domain, AdError cause) {
        // Message, domain and cause are discarded.
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
