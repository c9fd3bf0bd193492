package com.elnovik.nfa;

import java.util.HashMap;
import java.util.Map;

/** Impressions per key, kept for the life of the process; a cap limit of 0 is none. */
public class CapLimiter {
    private static final Map<String, Integer> IMPRESSIONS = new HashMap<>();
    private final String key;
    private final int capLimit;

    public CapLimiter(String key, int capLimit) {
        this.key = key;
        this.capLimit = capLimit;
    }

    public CapLimiter(Network network) {
        this(network.getNetworkName(), network.getCapLimit());
    }

    public void recordImpression() {
        IMPRESSIONS.merge(key, 1, Integer::sum);
    }

    public boolean hasReachedCap() {
        return capLimit > 0 && IMPRESSIONS.getOrDefault(key, 0) >= capLimit;
    }
}
