package app.cache;

import com.google.android.gms.internal.ads.f2_2;

// Stand-in for the ad SDK's reward click callback (not served): holds its tracker and web view.
public class RewardClickCallback {
    public final OverlayViewTracker tracker;
    public final f2_2 webView;

    public RewardClickCallback(OverlayViewTracker tracker, f2_2 webView) {
        this.tracker = tracker;
        this.webView = webView;
    }
}
