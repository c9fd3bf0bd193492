/*
 * Shows the loader serving a Facebook ad: it stocks the Facebook placement in AdServer, builds a
 * loader over Facebook at priority 1 and Admob at 2, and on load binds the ad view into a holder
 * and prints the network, title, body and upper-cased action.
 */
package com.elnovik.viewadapters.v2.ads;

import static com.elnovik.viewadapters.v2.ads.NativeNFALoaderTest.*;

import adserver.AdServer;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's example, not a test. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        AdServer.stock("fb-placement", "Weather Radar", "Rain alerts", "Install", 4.5);
        NativeNFALoader loader = loader(10, network("Facebook", 1, "fb-placement"), network("Admob", 2, "admob-unit"));
        loader.loadAd(new AdListener() {
            @Override
            public void onAdLoaded() {
                NativeAdViewHolder item = bind(loader.getAdView());
                System.out.println(loader.getNetwork().getNetworkName() + " ad: " + item.title.getText() + " | "
                        + item.description.getText() + " | " + item.action.getText().toString().toUpperCase());
            }
        });
        // Lets 3 seconds of fake time pass so queued callbacks run.
        idle(3000);
    }
}
