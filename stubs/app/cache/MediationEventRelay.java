package app.cache;

import com.google.ads.mediation.AbstractAdViewAdapter;

import callbacks.BannerListener;
import callbacks.InterstitialListener;
import callbacks.NativeListener;

import core.LoadError;

import nativead.CustomTemplateAd;

// Stand-in for the ad SDK's mediation listener (not served): holds the remote listener and the
// loaded native or custom template ad; its own events go nowhere.
public class MediationEventRelay implements BannerListener, NativeListener, InterstitialListener {
    public Object remoteListener;
    public Object nativeMapper;
    public Object customTemplateAd;

    public void onBannerFailedToLoad(AbstractAdViewAdapter adapter, LoadError error) {
    }

    public void onNativeFailedToLoad(AbstractAdViewAdapter adapter, LoadError error) {
    }

    public void onNativeAdLoaded(AbstractAdViewAdapter adapter, Object mapper) {
        nativeMapper = mapper;
    }

    public void onCustomTemplateAdLoaded(AbstractAdViewAdapter adapter, CustomTemplateAd ad) {
        customTemplateAd = ad;
    }

    public void onCustomClick(CustomTemplateAd ad, String assetName) {
    }

    public void onInterstitialFailedToLoad(AbstractAdViewAdapter adapter, LoadError error) {
    }

    public void onInterstitialLoaded(AbstractAdViewAdapter adapter) {
    }

    public void onInterstitialOpened(AbstractAdViewAdapter adapter) {
    }

    public void onInterstitialClosed(AbstractAdViewAdapter adapter) {
    }
}
