package nativead;

// Stand-in for the ad SDK's native ad (not served).
public interface UnifiedAd {
    interface LoadedListener {
        void onUnifiedAdLoaded(UnifiedAd ad);
    }
}
