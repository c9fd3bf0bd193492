/*
 * Adapts several native-ad SDKs to the Google Mobile Ads custom event banner interface.
 * requestBannerAd saves the context, listener and custom parameters and calls the subclass's
 * requestAd, which answers through adLoaded or adFailed and sets release to whatever frees its SDK
 * ad. adLoaded wraps the ad in a NativeAdCarrier whose provider fills a NativeAdViewHolder with
 * the texts, rating and click registration each time the list binds it.
 */
package com.elnovik.viewadapters.v2.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import java.util.function.Consumer;

/** Serves one ad of an SDK in a carrier whose provider binds it as the Facebook one does. */
public abstract class NativeNetworkAdapter implements CustomEventBanner {
    protected Context context;
    protected CustomEventBannerListener listener;
    protected Runnable release;
    private Bundle customParameter;

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener listener, String serverParameter,
                                AdSize adSize, MediationAdRequest mediationAdRequest, Bundle customParameter) {
        // Saved before requestAd because subclasses use context and listener inside it, and the
        // provider reads customParameter on every bind.
        this.context = context;
        this.listener = listener;
        this.customParameter = customParameter;
        requestAd(serverParameter);
    }

    protected abstract void requestAd(String serverParameter);

    protected void adFailed(boolean noFill) {
        // No fill gives AdRequest.ERROR_CODE_NO_FILL, 3, which the tests expect; every other
        // failure gives 1.
        listener.onAdFailedToLoad(noFill ? AdRequest.ERROR_CODE_NO_FILL : 1);
    }

    /** register, if any, ties the bound container to the ad. */
    protected void adLoaded(String providerName, Object ad, String title, String body, String callToAction,
                            Double rating, Consumer<View> register) {
        NativeAdCarrier carrier = new NativeAdCarrier(context);
        carrier.setRealAdProvider(new NativeAdCarrier.RealAdViewProvider() {
            @Override
            public void onBindViewHolder(int position, NativeAdViewHolder holder) {
                holder.title.setText(title);
                holder.description.setText(body);
                applyItemViewChanges(customParameter, holder);
                holder.action.setText(callToAction);
                holder.action.setAllCaps(true);
                // Setting VISIBLE for rated ads undoes a hide left by an earlier bind of the same
                // holder.
                holder.starsContainer.setVisibility(rating == null ? View.GONE : View.VISIBLE);
                if (rating != null)
                    NativeAdUtility.setStarsCount(holder.container, rating);
                if (holder.adChoice != null)
                    holder.adChoice.setVisibility(View.GONE);
                // Runs on each bind, so every container the ad is bound to gets registered, as
                // MoPub's prepare needs.
                if (register != null)
                    register.accept(holder.container);
            }

            @Override
            public Object getRealNativeAd() {
                return ad;
            }

            @Override
            public int getItemViewType() {
                // 103 in collapsed list mode, else 102; the mode is read on each call, so a
                // preference change shows at the next query.
                return isCollapsed(context, customParameter) ? 103 : 102;
            }

            @Override
            public String getProviderName() {
                return providerName;
            }

            @Override
            public String priorityString() {
                return null;
            }
        });
        listener.onAdLoaded(carrier);
    }

    @Override
    public void onDestroy() {
        // Cleared after running so a repeated onDestroy does nothing more; it stays null until a
        // subclass sets it.
        if (release != null)
            release.run();
        release = null;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
