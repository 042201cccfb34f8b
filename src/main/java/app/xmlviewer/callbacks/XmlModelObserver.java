/*
 * Watches the viewer's model. For each new value it starts a new thread running WebLoadRunnable
 * kind 0, which calls renderModel with the stored client.
 */
package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import edy.app.xmlviewer.models.XMLModel;
import edy.app.xmlviewer.views.activities.XMLViewerActivity;

public final class XmlModelObserver
        implements Observer<XMLModel> {

    public XmlModelObserver(
            XMLViewerActivity activity,
            WebViewClient webViewClient) {
        this.activity = activity;
        this.client = webViewClient;
    }

    @Override
    public final void
    onChanged(XMLModel value) {
        final XMLViewerActivity activity = this.activity;
        final WebViewClient client = this.client;
        final XMLModel model = value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            new Thread(new WebLoadRunnable(activity, model, client, 0)).start();
        } catch (Exception e) {
            // If creating or starting the thread throws, the same render step (kind 1) is queued
            // on the activity's main handler instead.
            activity.getMainHandler().post(new WebLoadRunnable(activity, model, client, 1));
        }
    }

    public final XMLViewerActivity activity;
    public final WebViewClient client;
}
