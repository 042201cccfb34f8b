package app.cache;

// Stand-in for an ad SDK value holder (not served).
public class ValueHolder {
    public Object value;
}
