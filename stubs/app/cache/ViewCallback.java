package app.cache;

import com.google.android.gms.internal.ads.f2_2;

// Stand-in for the ad SDK's web view callback (not served): holds its web view and kind.
public class ViewCallback {
    public final f2_2 webView;
    public final int kind;

    public ViewCallback(f2_2 webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }
}
