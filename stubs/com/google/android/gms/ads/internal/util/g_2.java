package com.google.android.gms.ads.internal.util;

import android.content.Context;

// Stand-in for the ad SDK's device check (not served): always false.
public final class g_2 {
    private g_2() {
    }

    public static boolean j(Context context) {
        return false;
    }
}
