package app.cache;

// Stand-in for the ad SDK's task run when a cache fetch ends (not served): the stand-in client holds nothing to release.
public final class FetchCompletionTask implements Runnable {
    public FetchCompletionTask(RemoteAssetFetcher fetcher) {
    }

    @Override
    public void run() {
    }
}
