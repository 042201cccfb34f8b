package app.cache;

// Stand-in for the ad SDK's HTTP-assets cache request (not served).
public class CacheRequest {
    public final String url;
    public final String[] headerNames;
    public final String[] headerValues;

    public CacheRequest(String url, String[] headerNames, String[] headerValues) {
        this.url = url;
        this.headerNames = headerNames;
        this.headerValues = headerValues;
    }
}
