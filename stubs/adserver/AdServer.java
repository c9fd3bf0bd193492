/*
 * A placement fills only while ADS holds an ad under its name; fill copies that ad's four fields
 * into the receiving Ad.
 */
package adserver;

import java.util.HashMap;
import java.util.Map;

/** Stand-in ad server of the SDK stand-ins: a stocked placement fills. */
public class AdServer {
    public static final Map<String, Ad> ADS = new HashMap<>();

    public static void stock(String placement, String headline, String body, String callToAction, Double rating) {
        Ad ad = new Ad();
        ad.headline = headline;
        ad.body = body;
        ad.callToAction = callToAction;
        ad.rating = rating;
        ADS.put(placement, ad);
    }

    public static class Ad {
        private String headline;
        private String body;
        private String callToAction;
        private Double rating;

        /** Copies the ad stocked for placement, if any. */
        public boolean fill(String placement) {
            Ad ad = ADS.get(placement);
            if (ad == null)
                return false;
            headline = ad.headline;
            body = ad.body;
            callToAction = ad.callToAction;
            rating = ad.rating;
            return true;
        }

        public String getHeadline() {
            return headline;
        }

        public String getBody() {
            return body;
        }

        public String getCallToAction() {
            return callToAction;
        }

        public Double getStarRating() {
            return rating;
        }
    }
}
