package app.cache;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// Stand-in for the ad SDK's executors (not served): tasks run on the calling thread, timeouts on one scheduler thread.
public final class ExecutorPool {
    public static final Executor primary = MoreExecutors.directExecutor();
    public static final ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor();

    private ExecutorPool() {
    }
}
