package app.cache;

import com.google.android.gms.internal.ads.AdWebViewHandle;

// Stand-in for the ad SDK's web view factory (not served).
public interface WebViewFactory {
    AdWebViewHandle create(Object config, Object first, Object second) throws AdException;
}
