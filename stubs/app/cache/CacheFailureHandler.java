package app.cache;

import com.google.common.util.concurrent.SettableFuture;

// Stand-in for the ad SDK's cache connection failure callback (not served): fails the future.
public class CacheFailureHandler {
    private final SettableFuture<?> future;

    public CacheFailureHandler(SettableFuture<?> future) {
        this.future = future;
    }

    public void onConnectionFailed() {
        future.setException(new IllegalStateException("Cache service not connected"));
    }
}
