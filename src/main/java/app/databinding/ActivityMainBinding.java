/*
 * Base type for the main screen binding. The constructor hands component, root and local field
 * count to ViewDataBinding and keeps the included content binding and the toolbar in final fields,
 * which ActivityMainBindingImpl fills from mapBindings slots 1 and 2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the included content layout binding and the toolbar; both are set once here.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ContentActivityBinding contentLayout;
    public final MaterialToolbar toolbar;

    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, ContentActivityBinding adsBaseBinding, MaterialToolbar materialToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = adsBaseBinding;
        this.toolbar = materialToolbar;
    }
}
