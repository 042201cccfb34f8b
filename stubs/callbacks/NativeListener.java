package callbacks;

// Stand-in for the ad SDK's mediation NativeListener (not served).
public interface NativeListener {
}
