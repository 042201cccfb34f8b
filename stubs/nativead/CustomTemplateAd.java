package nativead;

// Stand-in for the ad SDK's custom template ad (not served).
public interface CustomTemplateAd {
    interface LoadedListener {
    }

    interface ClickListener {
    }
}
