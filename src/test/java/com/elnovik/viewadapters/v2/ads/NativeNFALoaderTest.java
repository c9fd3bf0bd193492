/*
 * Drives NativeNFALoader under Robolectric over SDK classes that fill only for placements stocked
 * in AdServer, with fake time advanced on the main looper by idle. The helpers build uncapped
 * networks, a loader over a NativeAdsManager, and a native_ad_item holder into which an ad view is
 * bound; load runs one request through 3 seconds of fake time. Failures reach the shared listener,
 * which records each error code for the tests to check as a sequence.
 */
package com.elnovik.viewadapters.v2.ads;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;

import adserver.AdServer;
import com.elnovik.nfa.ConfigFetcher;
import com.elnovik.nfa.Network;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeNFALoaderTest {
    private final List<Object> reports = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            reports.add(error.getCode());
        }
    };

    static Network network(String name, int priority, String placement) {
        // Cap 0 means no cap; the placement serves as ad unit, ID and key, so each adapter kind
        // finds it.
        return new Network(name, priority, placement, 0, new Network.CustomFields(placement, placement));
    }

    static NativeNFALoader loader(int maxNetworkPriority, Network... networks) {
        return new NativeNFALoader(getApplication(), new NativeAdsManager(getApplication(), List.of(networks), maxNetworkPriority));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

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
    public void retriesFallsBackAndStopsAtTheMaxPriorityTheCapAndDestroy() {
        // Only next is stocked, so MoPub's none placement cannot fill and the loader has to fall
        // back to Admob.
        AdServer.stock("next", "Next", "Body", "Open", null);
        Network[] networks = {network("MoPub", 1, "none"), network("Admob", 2, "next")};
        NativeNFALoader loader = loader(10, networks);
        loader.loadAd(listener);
        // MoPub is expected still current at 1999 ms of fake time and Admob at 2000 ms, so the
        // move happens exactly at 2 seconds.
        idle(1999);
        assertEquals("[MoPub,1]", loader.toString());
        idle(1);
        assertEquals("[Admob,2]", loader.toString());
        assertNull(load(2, networks).getAdView());
        loader = loader(10, networks);
        loader.loadAd(listener);
        loader.destroy();
        idle(3000);
        assertNull(loader.getAdView());
        // Cap limit 2: after one impression the cap is not reached, after two it is, so the next
        // load is expected to fail.
        loader = loader(10, new Network("MoPub", 1, "a", 2, new Network.CustomFields("next", null)));
        loader.recordManualImpression();
        assertFalse(loader.hasReachedNetworkCapLimit());
        loader.recordManualImpression();
        loader.loadAd(listener);
        idle(3000);
        // Only two failures reach the listener over all these loads: one no-fill, 3, then code 0.
        assertEquals(List.of(3, 0), reports);
    }

    @Test
    public void eachNetworkServesItsPlacement() {
        for (String name : new String[]{"Facebook", "FacebookSandwich", "Admob", "DFP_DS", "AdmobNative", "AdmobSandwich",
                "MoPub", "Flurry", "Sharethrough", "SharethroughSandwich", "MobFox"}) {
            AdServer.stock(name, name, "Body", "Open", 4.0);
            NativeAdViewHolder holder = bind(load(10, network(name, 1, name)).getAdView());
            assertEquals(name + "Body" + true, "" + holder.title.getText() + holder.description.getText() + holder.action.isAllCaps());
            // none is never stocked, so each name adds one no-fill 3, eleven in all.
            load(10, network(name, 1, "none"));
        }
        // An empty Facebook placement is expected to fail with code 1 and an unknown name with
        // code 0.
        load(10, network("Facebook", 1, ""));
        load(10, network("Unknown", 1, "p"));
        assertEquals(List.of(3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 1, 0), reports);
    }

    @Test
    public void bindsAPreloadedFacebookAdThenASandwichOneIntoTheSameHolder() {
        AdServer.stock("fb", "Preloaded", "Body", "Install", 4.0);
        AdServer.stock("unrated", "Unrated", "Body", "Open", null);
        // Equal priorities keep Admob first, since List.sort is stable, yet the Facebook ad
        // preloaded by its factory is expected to serve.
        NativeNFALoader loader = loader(10, network("Admob", 1, "none"), network("Facebook", 1, "fb"));
        // The factory already loaded fb when the manager was built, so removing the stock now
        // leaves that preloaded ad as the only fill.
        AdServer.ADS.remove("fb");
        loader.loadAd(listener);
        NativeAdViewHolder holder = bind(loader.getAdView());
        assertEquals("Preloaded", holder.title.getText().toString());
        assertEquals(View.VISIBLE, holder.starsContainer.getVisibility());
        assertEquals(102, ((NativeAdCarrier) loader.getAdView()).getRealAdProvider().getItemViewType());
        View ratedChoice = holder.adChoice;
        assertTrue(holder.container.hasOnClickListeners());
        loader.destroy();
        assertFalse(holder.container.hasOnClickListeners());
        NativeNFALoader sandwich = loader(10, network("FacebookSandwich", 1, "unrated"));
        sandwich.setAdType(ConfigFetcher.AD_TYPE_SANDWICH);
        sandwich.loadAd(listener);
        NativeAdCarrier.RealAdViewProvider unrated = ((NativeAdCarrier) sandwich.getAdView()).getRealAdProvider();
        // Rebinding the same holder with this unrated sandwich ad is expected to hide description
        // and stars, swap the adChoice view and leave one sponsor child, so each bind must reset
        // the last.
        unrated.onBindViewHolder(1, holder);
        assertEquals(View.GONE, holder.description.getVisibility());
        assertEquals(View.GONE, holder.starsContainer.getVisibility());
        assertNotSame(ratedChoice, holder.adChoice);
        assertEquals(1, holder.sponsorContainer.getChildCount());
        // commit writes at once, so the provider's next call already sees collapsed mode and
        // answers 103.
        PreferenceManager.getDefaultSharedPreferences(getApplication()).edit().putInt("list_mode", 1).commit();
        assertEquals(103, unrated.getItemViewType());
    }
}
