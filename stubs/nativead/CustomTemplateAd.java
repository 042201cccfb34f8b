package nativead;

// Stand-in for the ad SDK's custom template ad (not served).
public interface CustomTemplateAd {
    interface LoadedListener {
        void onCustomTemplateAdLoaded(CustomTemplateAd ad);
    }

    interface ClickListener {
        void onCustomClick(CustomTemplateAd ad, String assetName);
    }
}
