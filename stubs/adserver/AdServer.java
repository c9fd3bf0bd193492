package adserver;

import java.util.HashMap;
import java.util.Map;

/** Stand-in ad server of the SDK stand-ins: a stocked placement fills. */
public class AdServer {
    public static final Map<String, Ad> ADS = new HashMap<>();

    public static void stock(String placement, String headline, String body, String callToAction, Double rating) {
        ADS.put(placement, new Ad(headline, body, callToAction, rating));
    }

    public static class Ad {
        private final String headline;
        private final String body;
        private final String callToAction;
        private final Double rating;

        Ad(String headline, String body, String callToAction, Double rating) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
            this.rating = rating;
        }

        protected Ad(Ad ad) {
            this(ad.headline, ad.body, ad.callToAction, ad.rating);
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
