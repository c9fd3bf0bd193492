package com.elnovik.nfa;

/** The ad types of the configuration. */
public class ConfigFetcher {
    /** Placed by the sandwich networks. */
    public static final int AD_TYPE_SANDWICH = 3;

    public static String adTypeToString(int adType) {
        return adType == AD_TYPE_SANDWICH ? "Sandwich" : "Native " + adType;
    }
}
