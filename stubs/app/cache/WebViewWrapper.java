package app.cache;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdWebViewHandle;
import com.google.android.gms.internal.ads.WebViewSettings;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ad SDK's ad web view wrapper (not served): a plain view that keeps its handlers, settings and size.
public abstract class WebViewWrapper extends FrameLayout implements AdWebViewHandle {
    public final MessageRouter messageRouter = new MessageRouter();
    private final WebViewSettings adSettings = new WebViewSettings();
    public String[] size;

    public WebViewWrapper(Context context) {
        super(context);
    }

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public void setSize(String primary, String secondary, Object extra) {
        this.size = new String[]{primary, secondary};
    }

    public static class MessageRouter {
        public final Map<String, Object> handlers = new HashMap<>();

        public void addHandler(String path, Object handler) {
            handlers.put(path, handler);
        }
    }
}
