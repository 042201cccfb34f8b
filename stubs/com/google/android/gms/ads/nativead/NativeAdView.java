package com.google.android.gms.ads.nativead;

import app.cache.AdDelegate;

// Stand-in for the ad SDK's native ad view (not served): only its delegate, no view.
public class NativeAdView {
    public AdDelegate delegate;
}
