package app.cache;

// Stand-in for the ad SDK's shared constants (not served).
public final class AdConstants {
    public static Format formats = new Format();

    public static final class Format {
        public String name;
    }
}
