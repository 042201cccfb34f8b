package app.xmlviewer.web;

import android.webkit.WebViewClient;

/**
 * These are the callbacks the viewer fragment uses to reach its host: cancel, client handoff,
 * errors and lines.
 */
public interface XmlViewerCallbacks {

    void onCancel();

    void setClient(WebViewClient webViewClient);

    void showError(String str);

    void showLines(String... strArr);
}
