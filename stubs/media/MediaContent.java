package media;

// Stand-in for the ad SDK's media content type (not served).
public interface MediaContent {
}
