package interstitial;

import core.LoadError;

// Stand-in for the ad SDK's interstitial load callback (not served): every event does nothing.
public abstract class InterstitialLoadHandler {
    public void onInterstitialFailedToLoad(LoadError error) {
    }

    public void onInterstitialLoaded(Object ad) {
    }
}
