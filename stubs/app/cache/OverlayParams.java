package app.cache;

// Stand-in for the ad SDK's overlay parameters (not served).
public class OverlayParams {
}
