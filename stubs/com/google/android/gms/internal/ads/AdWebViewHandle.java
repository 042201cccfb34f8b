package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK's ad web view (not served).
public interface AdWebViewHandle {
    boolean needsOverlayWebView();

    void setOverlayShown(boolean value);
}
