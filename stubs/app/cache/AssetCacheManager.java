package app.cache;

import android.content.Context;

// Stand-in for the ad SDK's asset cache manager (not served): holds its context and settings.
public class AssetCacheManager {
    public final Context context;
    public final ClientSettings settings;

    public AssetCacheManager(Context context, ClientSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
