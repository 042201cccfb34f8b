/*
 * Binds the permission layout. The id table lets mapBindings fill a four-slot view array from the
 * root. The private constructor passes the views to the base class in its parameter order, clears
 * the root's layout tag, tags the root with this binding and marks it dirty. The dirty flags are
 * guarded by this object's lock; any nonzero value is pending, and executeBindings only resets
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import edy.app.xmlviewer.R;

import xmlvalidation.ActionHandler;

/**
 * Binding for the permission screen.
 */
public class FragmentPermissionBindingImpl extends FragmentPermissionBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 is the version text, 2 the ane view, 3 the per button.
        viewsWithIds.put(R.id.ver, 1);
        viewsWithIds.put(R.id.ane, 2);
        viewsWithIds.put(R.id.per, 3);
    }

    public FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    // Takes the views found by mapBindings; index 0 is the root layout
    private FragmentPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ane view from slot 2 is passed first, and versionText takes slot 1. The root layout
        // from slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (LinearLayoutCompat) bindings[0], (MaterialButton) bindings[3], (MaterialTextView) bindings[1]);
        // rootLayout is the root view from slot 0, so this clears the root's layout tag.
        rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pending pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setClickHandler(ActionHandler clickHandler) {}

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared, and no views are updated in this pass.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }
}
