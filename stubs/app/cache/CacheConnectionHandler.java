package app.cache;

import com.google.common.util.concurrent.SettableFuture;

// Stand-in for the ad SDK's cache connection callback (not served): completes the future with the fetcher's client.
public class CacheConnectionHandler {
    private final RemoteAssetFetcher fetcher;
    private final SettableFuture<CacheClient> future;

    public CacheConnectionHandler(RemoteAssetFetcher fetcher, SettableFuture<CacheClient> future) {
        this.fetcher = fetcher;
        this.future = future;
    }

    public void onConnected() {
        future.set(fetcher.client);
    }
}
