package app.cache;

// Stand-in for the ad SDK's error report (not served): an error and its code.
public final class ErrorReport {
    public final ErrorInfo info;
    public final int code;

    private ErrorReport(ErrorInfo info, int code) {
        this.info = info;
        this.code = code;
    }

    public static ErrorReport create(ErrorInfo info, int code) {
        return new ErrorReport(info, code);
    }
}
