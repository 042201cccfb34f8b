package core;

// Stand-in for the ad SDK's ad listener (not served): every event does nothing.
public abstract class AdEventListener {
    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
