/*
 * Relays native ad callbacks to a listener that every method casts to MediationEventRelay. Load
 * results go to the relay's own methods, and failures and loads carry the adapter with them.
 * Opened, closed, impression and click events instead call the relay's remoteListener after a
 * main-thread check. Impressions and clicks are filtered first: a relay holding a custom template
 * ad lets them through, and otherwise its NativeAdData mapper must have the matching override flag
 * set. A RemoteException from the remote listener is logged and not rethrown.
 */
package ads.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.internal.util.client.AdLog;
import com.google.android.gms.common.internal.MainThread;

import app.cache.MediationEventRelay;
import app.cache.RemoteAdListener;

import callbacks.NativeListener;

import core.AdEventListener;
import core.LoadError;

import nativead.CustomTemplateAd;
import nativead.UnifiedAd;

/**
 * Forwards native ad events for both unified and custom template ads. The listener must be a
 * MediationEventRelay.
 */
public final class NativeAdForwarder extends AdEventListener implements UnifiedAd.LoadedListener, CustomTemplateAd.LoadedListener, CustomTemplateAd.ClickListener {
    public final AbstractAdViewAdapter adapter;
    /**
     * Declared as NativeListener, but a listener of any other type fails with ClassCastException
     * on its first event.
     */
    public final NativeListener listener;

    public NativeAdForwarder(AbstractAdViewAdapter adapter, NativeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        ((MediationEventRelay) this.listener).onNativeFailedToLoad(this.adapter, error);
    }

    /**
     * Load success is not forwarded from this method.
     */
    @Override
    public final void onAdLoaded() {
    }

    /**
     * Wraps the unified ad in NativeAdData, the type that onAdImpression and onAdClicked cast
     * relay.nativeMapper to.
     */
    @Override
    public final void onUnifiedAdLoaded(UnifiedAd unifiedAd) {
        ((MediationEventRelay) this.listener).onNativeAdLoaded(this.adapter, new NativeAdData(unifiedAd));
    }

    /**
     * Forwarded with no mapper; a relay whose customTemplateAd is set lets impressions and clicks
     * skip the flag checks.
     */
    @Override
    public final void onCustomTemplateAdLoaded(CustomTemplateAd customTemplateAd) {
        ((MediationEventRelay) this.listener).onCustomTemplateAdLoaded(this.adapter, customTemplateAd);
    }

    /**
     * Unlike the load callbacks, this one does not pass the adapter on.
     */
    @Override
    public final void onCustomClick(CustomTemplateAd customTemplateAd, String assetName) {
        ((MediationEventRelay) this.listener).onCustomClick(customTemplateAd, assetName);
    }

    @Override
    public final void onAdOpened() {
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        MainThread.check("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdOpened.");
        // The RemoteAdListener cast is repeated on every event. If the remote call fails, the
        // event is lost and the caller continues.
        try {
            ((RemoteAdListener) relay.remoteListener).onAdOpened();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdClosed() {
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        MainThread.check("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClosed.");
        try {
            ((RemoteAdListener) relay.remoteListener).onAdClosed();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * For a custom template ad the impression is always forwarded. Otherwise it needs a
     * NativeAdData mapper with overrideImpressionRecording set, which the NativeAdData constructor
     * always sets.
     */
    @Override
    public final void onAdImpression() {
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        MainThread.check("#008 Must be called on the main UI thread.");
        // nativeMapper must be null or a NativeAdData, because this cast runs even when a custom
        // template ad makes the mapper irrelevant.
        NativeAdData nativeAdData = (NativeAdData) relay.nativeMapper;
        // Without a custom template ad, the mapper must allow impression recording
        if (relay.customTemplateAd == null) {
            // With no mapper, the event is logged without an exception and dropped.
            if (nativeAdData == null) {
                AdLog.error("#007 Could not call remote method.", null);
                return;
            }
            // Example: with no custom template ad and a mapper whose flag is false, a debug line
            // is logged and the remote listener is never called.
            if (!nativeAdData.overrideImpressionRecording) {
                AdLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }
        AdLog.debug("Adapter called onAdImpression.");
        try {
            ((RemoteAdListener) relay.remoteListener).onAdImpression();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Same gating as impressions, using overrideClickHandling instead.
     */
    @Override
    public final void onAdClicked() {
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        MainThread.check("#008 Must be called on the main UI thread.");
        NativeAdData nativeAdData = (NativeAdData) relay.nativeMapper;
        // Without a custom template ad, the mapper must allow click handling
        if (relay.customTemplateAd == null) {
            if (nativeAdData == null) {
                AdLog.error("#007 Could not call remote method.", null);
                return;
            }
            // Checked apart from overrideImpressionRecording, so one mapper can let impressions
            // through and still drop clicks.
            if (!nativeAdData.overrideClickHandling) {
                AdLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }
        AdLog.debug("Adapter called onAdClicked.");
        try {
            ((RemoteAdListener) relay.remoteListener).onAdClicked();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
