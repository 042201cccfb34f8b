package app.cache;

// Stand-in for the ad SDK's loaded ad web view (not served).
public interface AdWebView {
    RewardBridge getRewardBridge();

    OverlayTracker getOverlayTracker();

    OverlayParams getOverlayParams();
}
