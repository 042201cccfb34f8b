/*
 * Holds the overlay's values; unlike the ads SDK's class of this name, which is parcelable, this
 * stub cannot be parcelled.
 */
package com.google.android.gms.ads.internal.overlay;

import app.cache.OverlayHandler;
import app.cache.OverlayListener;
import app.cache.OverlayParams;
import com.google.android.gms.internal.ads.AdWebViewHandle;

import core.OverlaySettings;

// Stand-in for the ad SDK's overlay data (not served): holds what the overlay is shown with.
public class AdOverlayInfoParcel {
    public final OverlayParams params;
    public final AdWebViewHandle webView;
    public final int orientation;
    public final OverlayListener listener;
    public final String adUnit;
    public final OverlaySettings settings;
    public final String primary;
    public final String secondary;
    public final String label;
    public final OverlayHandler.Callback callback;

    public AdOverlayInfoParcel(OverlayParams params, AdWebViewHandle webView, int orientation, OverlayListener listener, String adUnit,
            OverlaySettings settings, String primary, String secondary, String label, OverlayHandler.Callback callback) {
        this.params = params;
        this.webView = webView;
        this.orientation = orientation;
        this.listener = listener;
        this.adUnit = adUnit;
        this.settings = settings;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
        this.callback = callback;
    }
}
