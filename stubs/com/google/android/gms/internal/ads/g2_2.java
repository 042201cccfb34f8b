package com.google.android.gms.internal.ads;

import app.cache.AdSettings;
import app.cache.RewardClickCallback;
import app.cache.ViewCallback;

// Stand-in for the ad SDK's web view settings (not served): holds the callbacks set on it.
public class g2_2 implements AdSettings {
    public RewardClickCallback o;
    public ViewCallback p;
}
