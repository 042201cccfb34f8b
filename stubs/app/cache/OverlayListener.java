package app.cache;

// Stand-in for the ad SDK's overlay listener (not served).
public interface OverlayListener {
}
