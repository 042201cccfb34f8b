/*
 * Keeps string keys mapped to (Long, String) pairs and evicts the oldest entry once the map grows
 * past the configured maximum.
 */
package app.config;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedPairCache extends LinkedHashMap<String, Pair<Long, String>> {

    public final CacheConfig config;

    public BoundedPairCache(CacheConfig config) {
        this.config = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
        // LinkedHashMap calls this after each insert. With maxSize 2, adding a third key removes
        // the first key inserted.
        return size() > config.maxSize;
    }

}
