package com.facebook.ads;

/** Stand-in for the Audience Network SDK. */
public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        ALL
    }

    public static class Rating {
        private final double value;

        public Rating(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }
}
