package app.cache;

// Stand-in for the ad SDK's video controller (not served).
public interface VideoController {
    boolean getStartMuted(boolean defaultValue);

    boolean isCustomControlsEnabled();

    float getAspectRatio();
}
