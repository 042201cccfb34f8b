package nativead;

// Stand-in for the ad SDK's native ad image (not served).
public class AdImage {
}
