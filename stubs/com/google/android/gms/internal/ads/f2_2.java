package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK's ad web view (not served).
public interface f2_2 {
    boolean l0();

    void M0(boolean value);
}
