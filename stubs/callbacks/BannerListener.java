package callbacks;

// Stand-in for the ad SDK's mediation BannerListener (not served).
public interface BannerListener {
}
