package com.facebook.ads;

/** Stand-in for the Audience Network SDK; it serves every device alike. */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
