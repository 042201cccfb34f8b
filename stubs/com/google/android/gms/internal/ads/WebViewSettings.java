package com.google.android.gms.internal.ads;

import app.cache.AdSettings;
import app.cache.RewardClickCallback;
import app.cache.ViewCallback;

// Stand-in for the ad SDK's web view settings (not served): holds the callbacks set on it.
public class WebViewSettings implements AdSettings {
    public RewardClickCallback rewardClickCallback;
    public ViewCallback viewCallback;
}
