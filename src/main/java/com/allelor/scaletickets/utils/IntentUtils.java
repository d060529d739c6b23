package com.allelor.scaletickets.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** What the device can hand intents to. */
public class IntentUtils {

    /** Whether the device can place a phone call, so a call action is worth showing. */
    public static boolean isTelephonyAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
