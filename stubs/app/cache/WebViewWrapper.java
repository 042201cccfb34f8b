package app.cache;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.f2_2;
import com.google.android.gms.internal.ads.g2_2;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ad SDK's ad web view wrapper (not served): a plain view that keeps its handlers, settings and size.
public abstract class WebViewWrapper extends FrameLayout implements f2_2 {
    public final MessageRouter messageRouter = new MessageRouter();
    private final g2_2 adSettings = new g2_2();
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
