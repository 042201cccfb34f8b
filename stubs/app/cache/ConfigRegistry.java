package app.cache;

// Stand-in for the ad SDK's configuration registry (not served): reads each flag's own value.
public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();
    public final Values values = new Values();

    public static final class Values {
        public <T> T get(ConfigFlag<T> flag) {
            return flag.value;
        }
    }
}
