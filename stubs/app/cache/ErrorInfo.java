package app.cache;

// Stand-in for the ad SDK's error info (not served): holds its type.
public final class ErrorInfo {
    public final int type;

    public ErrorInfo(int type) {
        this.type = type;
    }
}
