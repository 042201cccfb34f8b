package app.cache;

import com.google.android.gms.internal.ads.AdWebViewHandle;

// Stand-in for the ad SDK's reward click callback (not served): holds its tracker and web view.
public class RewardClickCallback {
    public final OverlayViewTracker tracker;
    public final AdWebViewHandle webView;

    public RewardClickCallback(OverlayViewTracker tracker, AdWebViewHandle webView) {
        this.tracker = tracker;
        this.webView = webView;
    }
}
