package defaults;

// Stand-in for an ad SDK default value (not served).
public final class DefaultValue {
    public static Object value;
}
