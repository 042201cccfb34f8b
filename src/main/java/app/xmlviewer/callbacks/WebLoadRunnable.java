/*
 * Carries an XMLViewerActivity, a model and a WebViewClient to a later thread or queue. Kinds 0
 * and 1 pass the model and client to activity.renderModel. Kind 2, set only by the three-argument
 * constructor, installs the client on the viewer's WebView and loads a bundled asset page. Which
 * page depends on the model's preview and string-size flags.
 */
package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.ActivityViewerBinding;
import edy.app.xmlviewer.models.XMLModel;
import edy.app.xmlviewer.views.activities.XMLViewerActivity;

public final class WebLoadRunnable
        implements Runnable {

    public WebLoadRunnable(
            XMLViewerActivity activity,
            XMLModel model,
            WebViewClient webViewClient,
            int kind) {
        // XmlModelObserver passes 0 for its background-thread run and 1 for its main-handler
        // fallback.
        this.kind = kind;
        this.activity = activity;
        this.model = model;
        this.client = webViewClient;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 and 1 do identical work; only the thread that runs them differs, as the
            // caller chooses.
            case 0: {
                final XMLViewerActivity activity = this.activity;
                final XMLModel model = this.model;
                final WebViewClient webViewClient = this.client;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(model, "it");
                // A null client throws here, before renderModel is reached.
                Intrinsics.checkNotNull(webViewClient);
                activity.renderModel(model, webViewClient);
            }
            return;
            case 1: {
                final XMLViewerActivity activity = this.activity;
                final XMLModel model = this.model;
                final WebViewClient webViewClient = this.client;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(model, "it");
                Intrinsics.checkNotNull(webViewClient);
                activity.renderModel(model, webViewClient);
            }
            return;
            // Reached for kind 2; any other value besides 0 and 1 would also land here.
            default: {
                final XMLViewerActivity activity = this.activity;
                final WebViewClient webViewClient = this.client;
                final XMLModel model = this.model;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(webViewClient, "$client");
                Intrinsics.checkNotNullParameter(model, "$model");
                ActivityViewerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView = binding.contentLayout.webView;
                // The client is set before loadUrl, so the page load is reported to it.
                webView.setWebViewClient(webViewClient);
                // index.html only for the xml-refactor preview when getStringIsEnough() holds
                String url;
                // The comparison is case-sensitive and a null preview compares unequal. For
                // example "xml-refactor" with enough true gives index.html, while "XML-refactor"
                // gives home.html.
                if (kotlin.text.StringsKt.equals(model.getPreview().get(), "xml-refactor", false)) {
                    // Read only when the preview test passes.
                    Boolean enough = model.getStringIsEnough().get();
                    // A null flag throws here rather than falling back to home.html.
                    Intrinsics.checkNotNull(enough);
                    if (enough) {
                        url = "file:///android_asset/app/app/index.html";
                    } else {
                        url = "file:///android_asset/app/app/home.html";
                    }
                } else {
                    url = "file:///android_asset/app/app/home.html";
                }
                webView.loadUrl(url);
            }
        }
    }

    /**
     * The argument order differs from the four-argument constructor, and this one always sets kind
     * 2.
     */
    public WebLoadRunnable(
            XMLViewerActivity activity,
            WebViewClient webViewClient,
            XMLModel model) {
        this.kind = 2;
        this.activity = activity;
        this.client = webViewClient;
        this.model = model;
    }

    public final int kind;
    public final XMLViewerActivity activity;
    public final XMLModel model;
    public final WebViewClient client;
}
