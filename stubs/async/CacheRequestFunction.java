package async;

import android.os.ParcelFileDescriptor;

import app.cache.CacheClient;
import app.cache.CacheRequest;
import com.google.common.base.Function;

// Stand-in for the ad SDK's cache request call (not served): sends the request through the connected client.
public final class CacheRequestFunction implements Function<CacheClient, ParcelFileDescriptor> {
    private final CacheRequest request;

    public CacheRequestFunction(CacheRequest request) {
        this.request = request;
    }

    @Override
    public ParcelFileDescriptor apply(CacheClient client) {
        return client.fetch(request);
    }
}
