/*
 * Turns interstitial show events into relay calls. Shown maps to onInterstitialOpened and
 * dismissed maps to onInterstitialClosed, each passed the adapter that owns the ad.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.cache.MediationEventRelay;

import callbacks.InterstitialListener;

import core.ContentCallback;

public final class InterstitialShowCallback extends ContentCallback {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener listener;

    public InterstitialShowCallback(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissed() {
        ((MediationEventRelay) this.listener).onInterstitialClosed(this.adapter);
    }

    @Override
    public final void onAdShown() {
        ((MediationEventRelay) this.listener).onInterstitialOpened(this.adapter);
    }
}
