package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the included content layout binding and the toolbar; both are set once here.
 */
public abstract class ContentActivityBaseBinding extends ViewDataBinding {
    public final AdsBaseBinding contentLayout;
    public final MaterialToolbar toolbar;

    public ContentActivityBaseBinding(Object obj, View root, int i, AdsBaseBinding adsBaseBinding, MaterialToolbar materialToolbar) {
        super(obj, root, i);
        this.contentLayout = adsBaseBinding;
        this.toolbar = materialToolbar;
    }
}
