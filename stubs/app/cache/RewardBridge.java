package app.cache;

// Stand-in for the ad SDK's reward bridge (not served).
public interface RewardBridge {
}
