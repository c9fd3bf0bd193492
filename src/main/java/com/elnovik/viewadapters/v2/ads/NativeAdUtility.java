/*
 * Sets the RatingBar with id stars in the container to the rating, narrowed to float.
 */
package com.elnovik.viewadapters.v2.ads;

import android.view.View;
import android.widget.RatingBar;

public class NativeAdUtility {
    public static void setStarsCount(View container, double rating) {
        ((RatingBar) container.findViewById(R.id.stars)).setRating((float) rating);
    }
}
