package core;

// Stand-in for the ad SDK's overlay settings (not served): a plain value holder.
public class OverlaySettings {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final float aspectRatio;
    public final boolean transition;
    public final boolean overlay;
    public final boolean overlayExtra;

    public OverlaySettings(boolean first, boolean second, boolean third, float aspectRatio, boolean transition, boolean overlay, boolean overlayExtra) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.aspectRatio = aspectRatio;
        this.transition = transition;
        this.overlay = overlay;
        this.overlayExtra = overlayExtra;
    }
}
