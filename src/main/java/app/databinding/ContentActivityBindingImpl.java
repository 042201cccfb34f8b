/*
 * Binds the content layout that ActivityMainBindingImpl includes. mapBindings puts the root
 * RelativeLayout in slot 0 and the ads view in slot 1, which becomes the base class field. With no
 * variables or observed fields, dirtyFlags only records whether a pass has run since the last
 * invalidateAll, and the including binding runs that pass through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edy.app.xmlviewer.R;

/**
 * Binding with no variables; its flags only track the initial pass.
 */
public class ContentActivityBindingImpl extends ContentActivityBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Any nonzero value means pending: -1 at creation, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // The ads view goes to slot 1; slot 0 is the root.
        viewsWithIds.put(R.id.ads, 1);
    }

    public ContentActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 2 covers the root and one id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    // Takes the views found by mapBindings; index 0 is the root layout
    private ContentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed; slot 1 must be a LinearLayoutCompat.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on its root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pending pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
        // There is nothing to bind, so the flags are only cleared.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes never request a rebind.
        return false;
    }
}
