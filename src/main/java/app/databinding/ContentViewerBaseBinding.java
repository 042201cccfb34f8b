package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the included web view layout binding and the toolbar.
 */
public abstract class ContentViewerBaseBinding extends ViewDataBinding {
    public final WebViewBaseBinding contentLayout;
    public final MaterialToolbar toolbar;

    public ContentViewerBaseBinding(Object obj, View root, int i, WebViewBaseBinding webViewBaseBinding, MaterialToolbar materialToolbar) {
        super(obj, root, i);
        this.contentLayout = webViewBaseBinding;
        this.toolbar = materialToolbar;
    }
}
