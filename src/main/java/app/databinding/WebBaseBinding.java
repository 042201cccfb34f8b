package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing a single web view.
 */
public abstract class WebBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final WebView webView;

    public WebBaseBinding(Object obj, View root, int i, WebView webView) {
        super(obj, root, i);
        this.webView = webView;
    }
}
