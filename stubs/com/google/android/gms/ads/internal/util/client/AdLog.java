package com.google.android.gms.ads.internal.util.client;

// Stand-in for the ad SDK's logger (not served): writes through android.util.Log under the tag "Ads".
public final class AdLog {
    private AdLog() {
    }

    public static void debug(String message) {
        android.util.Log.d("Ads", message);
    }

    public static void error(String message, Throwable t) {
        android.util.Log.e("Ads", message, t);
    }

    public static void warn(String message, Throwable t) {
        android.util.Log.w("Ads", message, t);
    }

    public static void error(String message) {
        android.util.Log.e("Ads", message);
    }

    public static void info(String message) {
        android.util.Log.i("Ads", message);
    }
}
