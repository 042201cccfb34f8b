package app.cache;

// Stand-in for the ad SDK's web view settings (not served).
public interface AdSettings {
}
