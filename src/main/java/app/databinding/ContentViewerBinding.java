/*
 * Abstract data-binding class for the content viewer layout; the constructor stores the ads
 * container, divider, progress bar and web view as final fields that callers read directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ContentViewerBinding extends ViewDataBinding {
    public final LinearLayoutCompat ads;
    public final View divider;
    public final ProgressBar progressBar;
    public final WebView webView;

    public ContentViewerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat ads, View divider, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.ads = ads;
        this.divider = divider;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
