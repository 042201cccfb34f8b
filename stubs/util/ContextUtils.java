package util;

import android.content.Context;

// Stand-in for the ad SDK's context helper (not served): gives the application context.
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context applicationContext(Context context) {
        return context.getApplicationContext();
    }
}
