/*
 * Forwards banner ad events from the ad layer to a mediation listener, which every method casts to
 * MediationEventRelay. A load failure goes to the relay together with the adapter. Load, open,
 * close, click and app events take another path: they check the calling thread, log a debug line
 * and call the relay's remote listener over binder. A RemoteException from that call is logged and
 * swallowed, so the adapter never sees it and the event is simply dropped.
 */
package ads.mediation;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.internal.util.client.AdLog;
import com.google.android.gms.common.internal.MainThread;

import app.cache.AdClickListener;
import app.cache.MediationEventRelay;
import app.cache.RemoteAdListener;

import callbacks.BannerListener;

import core.AdEventListener;
import core.LoadError;

import events.AppEventHandler;

/**
 * The casts in every method need listener to be a MediationEventRelay at run time, and its
 * remoteListener to be a RemoteAdListener; otherwise each callback throws ClassCastException.
 */
public final class BannerAdForwarder extends AdEventListener implements AppEventHandler, AdClickListener {
    public final AbstractAdViewAdapter adapter;
    public final BannerListener listener;

    public BannerAdForwarder(AbstractAdViewAdapter adapter, BannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Unlike the other callbacks, this one has no thread check or logging here; the relay receives
     * the adapter so it can tell which adapter failed.
     */
    @Override
    public final void onAdFailedToLoad(LoadError error) {
        ((MediationEventRelay) this.listener).onBannerFailedToLoad(this.adapter, error);
    }

    @Override
    public final void onAdLoaded() {
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        // The thread check comes before the remote call, so a call from the wrong thread is
        // reported before anything reaches the remote listener.
        MainThread.check("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdLoaded.");
        try {
            ((RemoteAdListener) relay.remoteListener).onAdLoaded();
        } catch (RemoteException e) {
            // Catching here keeps a dead or failing remote process from throwing back into the
            // adapter.
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdOpened() {
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        MainThread.check("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdOpened.");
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

    @Override
    public final void onAdClicked() {
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        MainThread.check("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClicked.");
        try {
            ((RemoteAdListener) relay.remoteListener).onAdClicked();
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAppEvent(String name, String data) {
        // The event name and data are passed through unchanged.
        MediationEventRelay relay = (MediationEventRelay) this.listener;
        MainThread.check("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAppEvent.");
        try {
            ((RemoteAdListener) relay.remoteListener).onAppEvent(name, data);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        }
    }
}
