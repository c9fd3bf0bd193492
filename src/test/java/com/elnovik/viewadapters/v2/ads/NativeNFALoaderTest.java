package com.elnovik.viewadapters.v2.ads;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import adserver.AdServer;
import com.elnovik.nfa.Network;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Loads as an app does; the example uses the helpers too. */
@RunWith(RobolectricTestRunner.class)
public class NativeNFALoaderTest {
    private final List<Object> reports = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            reports.add(error.getCode());
        }
    };

    /** Its placement id, placement key and ad unit are all placement. */
    static Network network(String name, int priority, String placement) {
        return new Network(name, priority, placement, 0, new Network.CustomFields(placement, placement));
    }

    static NativeNFALoader loader(int maxNetworkPriority, Network... networks) {
        return new NativeNFALoader(getApplication(), new NativeAdsManager(getApplication(), List.of(networks), maxNetworkPriority));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Binds the carrier into a new list item, as the app's list adapter does. */
    static NativeAdViewHolder bind(View adView) {
        NativeAdViewHolder holder = new NativeAdViewHolder(LayoutInflater.from(getApplication()).inflate(R.layout.native_ad_item, null));
        ((NativeAdCarrier) adView).getRealAdProvider().onBindViewHolder(0, holder);
        return holder;
    }

    private NativeNFALoader load(int maxNetworkPriority, Network... networks) {
        NativeNFALoader loader = loader(maxNetworkPriority, networks);
        loader.loadAd(listener);
        idle(3000);
        return loader;
    }

    @Test
    public void retriesThenTakesTheNextNetworkBelowTheMaxPriority() {
        AdServer.stock("next", "Next", "Body", "Open", null);
        Network[] networks = {network("MoPub", 1, "none"), network("Admob", 2, "next")};
        NativeNFALoader loader = loader(10, networks);
        loader.loadAd(listener);
        idle(1999);
        assertEquals("[MoPub,1]", loader.toString());
        idle(1);
        assertEquals("[Admob,2]", loader.toString());
        assertNull(load(2, networks).getAdView());
        assertEquals(List.of(3), reports);
    }

    @Test
    public void requestsNoNetworkAtItsCapNorAfterDestroy() {
        AdServer.stock("capped", "Capped", "Body", "Open", null);
        NativeNFALoader loader = loader(10, new Network("MoPub", 1, "a", 2, new Network.CustomFields("capped", null)));
        loader.recordManualImpression();
        assertFalse(loader.hasReachedNetworkCapLimit());
        loader.recordManualImpression();
        loader.loadAd(listener);
        idle(3000);
        assertEquals(List.of(0), reports);
        loader = loader(10, network("MoPub", 1, "late"));
        loader.loadAd(listener);
        AdServer.stock("late", "Late", "Body", "Open", null);
        loader.destroy();
        idle(3000);
        assertNull(loader.getAdView());
    }

    @Test
    public void eachNetworkServesItsPlacement() {
        for (String name : new String[]{"Facebook", "FacebookSandwich", "Admob", "DFP_DS", "AdmobNative", "AdmobSandwich",
                "MoPub", "Sharethrough", "SharethroughSandwich"}) {
            AdServer.stock(name, name, "Body", "Open", 4.0);
            assertEquals(name, bind(load(10, network(name, 1, name)).getAdView()).title.getText().toString());
            load(10, network(name, 1, "none"));
        }
        load(10, network("Unknown", 1, "p"));
        assertEquals(List.of(3, 3, 3, 3, 3, 3, 3, 3, 3, 0), reports);
    }

    @Test
    public void facebookServesAPreloadedAdAndPassesClicksOn() {
        AdServer.stock("fb", "Preloaded", "Body", "Install", null);
        NativeNFALoader loader = loader(10, network("Admob", 1, "none"), network("Facebook", 1, "fb"));
        AdServer.ADS.remove("fb");
        loader.loadAd(listener);
        assertEquals("Preloaded", bind(loader.getAdView()).title.getText().toString());
        load(10, network("Facebook", 1, ""));
        AdServer.stock("fb", "Click", "Body", "Install", null);
        NativeFBAudienceAdsAdapter adapter = new NativeFBAudienceAdsAdapter(null, true);
        adapter.requestBannerAd(getApplication(), (CustomEventBannerListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CustomEventBannerListener.class}, (proxy, method, args) -> {
                    reports.add(args == null ? method.getName() : args[0]);
                    return null;
                }), "fb", null, null, new Bundle());
        NativeAdViewHolder holder = bind((View) reports.get(1));
        holder.container.performClick();
        assertEquals(List.of(1, reports.get(1), "onAdClicked"), reports);
        adapter.onDestroy();
        assertFalse(holder.container.hasOnClickListeners());
    }

    @Test
    public void bindsEachFacebookAdIntoARecycledHolder() {
        AdServer.stock("rated", "Rated", "Body", "Install", 4.0);
        AdServer.stock("unrated", "Unrated", "Body", "Open", null);
        NativeAdCarrier rated = (NativeAdCarrier) load(10, network("FacebookSandwich", 1, "rated")).getAdView();
        NativeAdViewHolder holder = bind(rated);
        assertEquals("Body", holder.description.getText().toString());
        assertTrue(holder.action.isAllCaps());
        assertEquals(View.VISIBLE, holder.starsContainer.getVisibility());
        View ratedChoice = holder.adChoice;
        assertEquals(102, rated.getRealAdProvider().getItemViewType());
        NativeNFALoader sandwich = loader(10, network("FacebookSandwich", 1, "unrated"));
        sandwich.setAdType(3);
        sandwich.loadAd(listener);
        NativeAdCarrier.RealAdViewProvider unrated = ((NativeAdCarrier) sandwich.getAdView()).getRealAdProvider();
        unrated.onBindViewHolder(1, holder);
        assertEquals(View.GONE, holder.description.getVisibility());
        assertEquals(View.GONE, holder.starsContainer.getVisibility());
        assertNotSame(ratedChoice, holder.adChoice);
        assertSame(holder.adChoice, holder.sponsorContainer.getChildAt(0));
        assertEquals(1, holder.sponsorContainer.getChildCount());
        PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("list_mode", 1).commit();
        assertEquals(103, unrated.getItemViewType());
    }
}
