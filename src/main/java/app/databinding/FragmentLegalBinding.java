/*
 * Base class for a binding whose only kept view is a web view, stored in a final field by the
 * subclass constructor alongside the ViewDataBinding state.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding exposing a single web view.
 */
public abstract class FragmentLegalBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final WebView webView;

    public FragmentLegalBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
