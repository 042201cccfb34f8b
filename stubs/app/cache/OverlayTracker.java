package app.cache;

import com.google.android.gms.internal.ads.f2_2;

// Stand-in for the ad SDK's overlay tracker (not served).
public interface OverlayTracker {
    void setup(f2_2 webView, boolean overlay, VideoController videoController);
}
