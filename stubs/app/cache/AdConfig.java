package app.cache;

// Stand-in for the ad SDK's ad configuration (not served).
public class AdConfig {
    public final AdSize adSize = new AdSize();
    public boolean overlayFlag;
    public boolean overlayExtraFlag;
    public int orientation;
    public String adUnit;

    public static class AdSize {
        public String primary;
        public String secondary;
    }
}
