package app.cache;

// Stand-in for the ad SDK's configuration flags (not served).
public final class ConfigFlags {
    public static final ConfigFlag<Boolean> overlayWebViewEnabled = new ConfigFlag<>(false);
    public static final ConfigFlag<Integer> httpCacheTimeoutMs = new ConfigFlag<>(10000);

    private ConfigFlags() {
    }
}
