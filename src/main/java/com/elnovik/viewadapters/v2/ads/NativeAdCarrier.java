/*
 * Wraps a loaded ad in a plain View so it can pass through a banner listener's onAdLoaded,
 * carrying a RealAdViewProvider that binds the ad into a NativeAdViewHolder when the list asks.
 * The provider's helpers read the ad type from the custom parameter bundle and the list mode from
 * default shared preferences, and these pick the layout changes and the item view type.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.elnovik.nfa.ConfigFetcher;

/** The view a loaded ad travels in; the app's list binds it through its provider. */
public class NativeAdCarrier extends View {
    private RealAdViewProvider realAdProvider;

    public NativeAdCarrier(Context context) {
        super(context);
    }

    public RealAdViewProvider getRealAdProvider() {
        return realAdProvider;
    }

    public void setRealAdProvider(RealAdViewProvider realAdProvider) {
        this.realAdProvider = realAdProvider;
    }

    public abstract static class RealAdViewProvider {
        public abstract void onBindViewHolder(int position, NativeAdViewHolder holder);

        public abstract Object getRealNativeAd();

        public abstract int getItemViewType();

        public abstract String getProviderName();

        public abstract String priorityString();

        /**
         * An absent bundle_ad_type key reads as 0, which is not AD_TYPE_SANDWICH (3).
         */
        protected int getAdType(Bundle customParameter) {
            return customParameter.getInt("bundle_ad_type");
        }

        /** The app's list mode: 0 full, 1 collapsed. */
        protected int getListMode(Context context, Bundle customParameter) {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("list_mode", 0);
        }

        protected boolean isCollapsed(Context context, Bundle customParameter) {
            return getListMode(context, customParameter) == 1;
        }

        /** Sandwich ads hide the description. */
        protected void applyItemViewChanges(Bundle customParameter, NativeAdViewHolder holder) {
            boolean sandwich = getAdType(customParameter) == ConfigFetcher.AD_TYPE_SANDWICH;
            // VISIBLE in the other case matters because one holder can be rebound after a sandwich
            // ad hid its description.
            holder.description.setVisibility(sandwich ? View.GONE : View.VISIBLE);
        }
    }
}
