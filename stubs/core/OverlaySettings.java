package core;

// Stand-in for the ad SDK's overlay settings (not served): a plain value holder.
public class OverlaySettings {
    public final boolean startMuted;
    public final boolean muteOnStart;
    public final boolean customControls;
    public final float aspectRatio;
    public final boolean transition;
    public final boolean overlay;
    public final boolean overlayExtra;

    public OverlaySettings(boolean startMuted, boolean muteOnStart, boolean customControls, float aspectRatio, boolean transition, boolean overlay, boolean overlayExtra) {
        this.startMuted = startMuted;
        this.muteOnStart = muteOnStart;
        this.customControls = customControls;
        this.aspectRatio = aspectRatio;
        this.transition = transition;
        this.overlay = overlay;
        this.overlayExtra = overlayExtra;
    }
}
