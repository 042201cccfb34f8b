package app.cache;

import media.MediaContent;

// Stand-in for the ad SDK's media content (not served).
public class MediaContentImpl implements MediaContent {
}
