package interstitial;

import core.ContentCallback;

// Stand-in for the ad SDK's loaded interstitial (not served).
public interface InterstitialAdHandle {
    void setContentCallback(ContentCallback callback);
}
