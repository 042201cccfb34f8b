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

    public ActivityMainBinding(Object obj, View root, int i, ContentActivityBinding adsBaseBinding, MaterialToolbar materialToolbar) {
        super(obj, root, i);
        this.contentLayout = adsBaseBinding;
        this.toolbar = materialToolbar;
    }
}
