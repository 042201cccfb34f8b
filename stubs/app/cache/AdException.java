package app.cache;

// Stand-in for the ad SDK's ad failure (not served).
public class AdException extends Exception {
}
