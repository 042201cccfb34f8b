package app.config;

// Stand-in for an ad SDK holder of an ad object (not served).
public class AdWrapper {
    public Object ad;
}
