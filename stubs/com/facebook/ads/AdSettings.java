package com.facebook.ads;

/** Stand-in for the Audience Network SDK. */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
