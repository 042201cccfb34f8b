package com.google.ads.mediation;

import interstitial.InterstitialAdHandle;

// Stand-in for the ad SDK's mediation adapter (not served): holds the loaded interstitial.
public abstract class AbstractAdViewAdapter {
    public InterstitialAdHandle mInterstitialAd;
}
