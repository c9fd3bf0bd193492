package com.mobfox.sdk.nativeads;

import adserver.AdServer;
import android.content.Context;

/** Stand-in for the MobFox SDK. */
public class Native extends AdServer.Ad {
    private NativeListener listener;

    /**
     * The context is ignored here, unlike the MobFox SDK.
     */
    public Native(Context context) {
    }

    public void setListener(NativeListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once here, without the SDK's network request.
     */
    public void load(String inventoryHash) {
        if (fill(inventoryHash))
            listener.onNativeReady(this);
        else
            listener.onNativeError(true);
    }
}
