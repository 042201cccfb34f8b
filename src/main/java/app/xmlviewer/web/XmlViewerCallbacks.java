package app.xmlviewer.web;

import android.webkit.WebViewClient;

/**
 * These are the callbacks the viewer fragment uses to reach its host: start, client handoff,
 * errors and progress.
 */
public interface XmlViewerCallbacks {

    void onPreExecute();

    void setClient(WebViewClient webViewClient);

    void showError(String message);

    void onProgressUpdate(String... values);
}
