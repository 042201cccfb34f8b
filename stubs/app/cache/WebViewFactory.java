package app.cache;

import com.google.android.gms.internal.ads.f2_2;

// Stand-in for the ad SDK's web view factory (not served).
public interface WebViewFactory {
    f2_2 create(Object config, Object first, Object second) throws AdException;
}
