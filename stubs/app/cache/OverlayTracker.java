package app.cache;

import com.google.android.gms.internal.ads.AdWebViewHandle;

// Stand-in for the ad SDK's overlay tracker (not served).
public interface OverlayTracker {
    void setup(AdWebViewHandle webView, boolean overlay, VideoController videoController);
}
