package com.google.android.gms.ads.internal.util;

import android.content.Context;

// Stand-in for the ad SDK's device check (not served): always false.
public final class DeviceChecks {
    private DeviceChecks() {
    }

    public static boolean shouldMuteOnStart(Context context) {
        return false;
    }
}
