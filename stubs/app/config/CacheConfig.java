package app.config;

// Stand-in for the ad SDK's cache settings (not served).
public class CacheConfig {
    public int maxSize;
}
