package app.cache;

// Stand-in for the ad SDK's configuration flag (not served): holds its current value.
public final class ConfigFlag<T> {
    public T value;

    public ConfigFlag(T value) {
        this.value = value;
    }
}
