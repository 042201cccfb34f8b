package app.cache;

// Stand-in for the ad SDK's ad request info (not served).
public class AdRequestInfo {
    public Object config;
    public String label;
}
