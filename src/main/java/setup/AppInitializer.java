/*
 * Static entry point that initializes the Mobile Ads SDK with the given context; the class has no
 * instances.
 */
package setup;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad service when the app starts.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
        MobileAds.initialize(context);
    }
}
