package core;

// Stand-in for the ad SDK's load error (not served).
public class LoadError {
}
