/*
 * Handles the result of an interstitial load for an adapter. On failure it passes the error to the
 * relay. On success it stores the ad on the adapter, attaches an InterstitialShowCallback for
 * later show events, and only then tells the relay the ad has loaded.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.cache.MediationEventRelay;

import callbacks.InterstitialListener;

import core.LoadError;

import interstitial.InterstitialAdHandle;
import interstitial.InterstitialLoadHandler;

public final class InterstitialLoadCallback extends InterstitialLoadHandler {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public InterstitialLoadCallback(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onInterstitialFailedToLoad(LoadError error) {
        ((MediationEventRelay) this.listener).onInterstitialFailedToLoad(this.adapter, error);
    }

    @Override
    public final void onInterstitialLoaded(Object ad) {
        // The ad arrives as Object and must be an InterstitialAdHandle, or this cast throws.
        InterstitialAdHandle interstitialAd = (InterstitialAdHandle) ad;
        this.adapter.mInterstitialAd = interstitialAd;
        // The adapter field and the content callback are both set before the relay is notified, so
        // code reacting to the loaded event already finds the stored ad with its show events
        // routed.
        interstitialAd.setContentCallback(new InterstitialShowCallback(this.adapter, this.listener));
        ((MediationEventRelay) this.listener).onInterstitialLoaded(this.adapter);
    }
}
