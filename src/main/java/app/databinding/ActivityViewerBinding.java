/*
 * Base type for the viewer screen binding. The constructor passes component, root and local field
 * count to ViewDataBinding and keeps the included web view binding and the toolbar, which
 * ActivityViewerBindingImpl fills from mapBindings slots 1 and 2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the included web view layout binding and the toolbar.
 */
public abstract class ActivityViewerBinding extends ViewDataBinding {
    public final ContentViewerBinding contentLayout;
    public final MaterialToolbar toolbar;

    public ActivityViewerBinding(Object bindingComponent, View root, int localFieldCount, ContentViewerBinding webViewBaseBinding, MaterialToolbar materialToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = webViewBaseBinding;
        this.toolbar = materialToolbar;
    }
}
