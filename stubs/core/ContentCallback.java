package core;

// Stand-in for the ad SDK's full-screen content callback (not served): every event does nothing.
public abstract class ContentCallback {
    public void onAdDismissed() {
    }

    public void onAdShown() {
    }
}
