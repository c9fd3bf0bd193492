/*
 * Passes info messages to Android's Log.i under the given tag.
 */
package com.elnovik.utilities;

import android.util.Log;

public class LogUtils {
    public static final String TAG_MONETIZATION = "Monetization";

    public static void LOGI(String tag, String message) {
        Log.i(tag, message);
    }
}
