package com.elnovik.viewadapters.v2.ads;

import static com.elnovik.viewadapters.v2.ads.NativeNFALoaderTest.*;

import adserver.AdServer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example, not a test: an app loads a native ad and shows it. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        AdServer.stock("fb-placement", "Weather Radar", "Rain alerts", "Install", 4.5);
        AdServer.stock("admob-unit", "Recipes", "Dinner ideas", "Open", null);
        NativeNFALoader loader = loader(10, network("Facebook", 1, "fb-placement"), network("Admob", 2, "admob-unit"));
        loader.loadAd(new AdListener() {
            @Override
            public void onAdLoaded() {
                NativeAdViewHolder item = bind(loader.getAdView());
                System.out.println(loader.getNetwork().getNetworkName() + " ad: " + item.title.getText() + " | "
                        + item.description.getText() + " | " + item.action.getText().toString().toUpperCase());
            }
        });
        loader(10, network("MoPub", 1, "unstocked")).loadAd(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                System.out.println("MoPub failed: code " + error.getCode());
            }
        });
        idle(3000);
    }
}
