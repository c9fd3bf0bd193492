package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network SDK. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
