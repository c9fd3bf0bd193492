/*
 * Holds one network entry of the ad configuration as fixed values. NativeAdsManager sorts entries
 * by priority and matches the name, ignoring case, to choose an SDK; NativeDFPAdapter requests
 * from the ad unit; CapLimiter reads the cap limit, where 0 or less means no cap; and CustomFields
 * gives the placement ID to the Facebook and Flurry factories and the placement key to
 * Sharethrough's.
 */
package com.elnovik.nfa;

/** An ad network of the configuration; a lower priority is preferred. */
public class Network {
    private final String networkName;
    private final int priority;
    private final String adUnit;
    private final int capLimit;
    private final CustomFields customFields;

    public Network(String networkName, int priority, String adUnit, int capLimit, CustomFields customFields) {
        this.networkName = networkName;
        this.priority = priority;
        this.adUnit = adUnit;
        this.capLimit = capLimit;
        this.customFields = customFields;
    }

    public String getNetworkName() {
        return networkName;
    }

    public int getPriority() {
        return priority;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public int getCapLimit() {
        return capLimit;
    }

    public CustomFields getCustomFields() {
        return customFields;
    }

    public static class CustomFields {
        private final String placementID;
        private final String placementKey;

        public CustomFields(String placementID, String placementKey) {
            this.placementID = placementID;
            this.placementKey = placementKey;
        }

        public String getPlacementID() {
            return placementID;
        }

        public String getPlacementKey() {
            return placementKey;
        }
    }
}
