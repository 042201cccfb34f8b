/*
 * Binds the layout that ActivityViewerBindingImpl includes. mapBindings fills slot 0 with the root
 * RelativeLayout and slots 1 to 4 from the id table, and the constructor hands those views to the
 * base class. Nothing is bound or observed, so dirtyFlags only tracks whether a pass has followed
 * the last invalidateAll, and the including binding triggers that pass through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edy.app.xmlviewer.R;

/**
 * Binding with no variables for a layout holding a progress bar, a web view, a divider and ads.
 */
public class ContentViewerBindingImpl extends ContentViewerBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Nonzero means pending: -1 at creation, 1 after invalidateAll, 0 after executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 4 in id order; slot 0 is the root layout.
        viewsWithIds.put(R.id.pgs, 1);
        // The web view lands in slot 2, the slot the constructor casts to WebView.
        viewsWithIds.put(R.id.viw, 2);
        viewsWithIds.put(R.id.div, 3);
        viewsWithIds.put(R.id.ads, 4);
    }

    public ContentViewerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // Takes the views found by mapBindings; index 0 is the root layout
    private ContentViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor order: ads from slot 4, divider 3, progress bar 1, web
        // view 2.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[4], (View) bindings[3], (ProgressBar) bindings[1], (WebView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pending pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind comes after the flag change, so the pass it asks for finds the flag set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the flags are only cleared.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
