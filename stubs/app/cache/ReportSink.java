package app.cache;

// Stand-in for the ad SDK's error report sink (not served).
public interface ReportSink {
    void report(ErrorReport report);
}
