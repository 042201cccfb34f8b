package app.xmlviewer.callbacks;

import android.webkit.WebViewClient;

import androidx.lifecycle.s_2;

import edy.app.xmlviewer.models.XMLModel;
import edy.app.xmlviewer.views.activities.XMLViewerActivity;

/**
 * Renders each XMLModel it receives in the activity, using the client given at construction.
 */
public final class XmlModelObserver
        implements s_2 {

    public XmlModelObserver(
            XMLViewerActivity activity,
            WebViewClient webViewClient) {
        this.activity = activity;
        this.client = webViewClient;
    }

    @Override // androidx.lifecycle.s_2
    public final void
    b(Object obj) {
        final XMLViewerActivity activity = this.activity;
        final WebViewClient mclient = this.client;
        final XMLModel model = (XMLModel) obj;
        final int flag = XMLViewerActivity.DEFAULT_FLAG;
        x6.f_2.e(activity, "this$0");
        // If creating or starting the worker thread throws, the same render is posted to the main
        // handler as kind 1.
        try {
            new Thread(new WebLoadRunnable(activity, model, mclient, 0)).start();
        } catch (Exception e) {
            activity.getMainHandler().post(new WebLoadRunnable(activity, model, mclient, 1));
        }
    }

    public final XMLViewerActivity activity;
    public final WebViewClient client;
}
