package com.facebook.ads;

/** Stand-in for the Audience Network SDK. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001);
    public static final AdError INTERNAL_ERROR = new AdError(2001);
    private final int errorCode;

    private AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The SDK gives a descriptive message; this one is only "Error " plus the code.
     */
    public String getErrorMessage() {
        return "Error " + errorCode;
    }
}
