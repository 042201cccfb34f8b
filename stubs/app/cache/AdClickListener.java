package app.cache;

// Stand-in for the ad SDK's click listener (not served).
public interface AdClickListener {
    void onAdClicked();
}
