package com.google.android.gms.common.internal;

import android.os.Looper;

// Stand-in for the ad SDK's main-thread precondition (not served).
public final class MainThread {
    private MainThread() {
    }

    public static void check(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
