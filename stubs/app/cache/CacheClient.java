package app.cache;

import android.content.Context;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

// Stand-in for the ad SDK's client of its HTTP-assets cache service (not served): no service is bound here;
// connect() reports the one set in service, or a failure when there is none.
public class CacheClient {
    public static Service service;
    private final CacheConnectionHandler connectionHandler;
    private final CacheFailureHandler failureHandler;

    public CacheClient(Context context, Looper looper, CacheConnectionHandler connectionHandler, CacheFailureHandler failureHandler) {
        this.connectionHandler = connectionHandler;
        this.failureHandler = failureHandler;
    }

    public void connect() {
        if (service != null) {
            connectionHandler.onConnected();
        } else {
            failureHandler.onConnectionFailed();
        }
    }

    public ParcelFileDescriptor fetch(CacheRequest request) {
        return service.fetch(request);
    }

    public interface Service {
        ParcelFileDescriptor fetch(CacheRequest request);
    }
}
