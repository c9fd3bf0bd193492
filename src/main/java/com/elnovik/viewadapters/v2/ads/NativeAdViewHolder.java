/*
 * Looks up the native ad row's views once so binders can set them directly. The final fields are
 * found by id, starsContainer being the stars view that NativeAdUtility sets as a RatingBar;
 * adChoice starts null and is left for a binder to fill.
 */
package com.elnovik.viewadapters.v2.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The views of res/layout/native_ad_item.xml. */
public class NativeAdViewHolder {
    public final View container;
    public final TextView title;
    public final TextView description;
    public final TextView action;
    public final View cover;
    public final View starsContainer;
    public final ViewGroup sponsorContainer;
    public View adChoice;

    public NativeAdViewHolder(View itemView) {
        container = itemView;
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        action = itemView.findViewById(R.id.action);
        cover = itemView.findViewById(R.id.cover);
        starsContainer = itemView.findViewById(R.id.stars);
        sponsorContainer = itemView.findViewById(R.id.sponsor);
    }
}
