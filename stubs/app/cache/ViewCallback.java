package app.cache;

import com.google.android.gms.internal.ads.AdWebViewHandle;

// Stand-in for the ad SDK's web view callback (not served): holds its web view and kind.
public class ViewCallback {
    public final AdWebViewHandle webView;
    public final int kind;

    public ViewCallback(AdWebViewHandle webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }
}
