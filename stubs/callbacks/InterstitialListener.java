package callbacks;

// Stand-in for the ad SDK's mediation InterstitialListener (not served).
public interface InterstitialListener {
}
