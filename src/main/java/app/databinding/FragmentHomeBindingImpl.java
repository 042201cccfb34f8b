/*
 * Binds the home layout. The id table lets mapBindings fill a three-slot view array from the root.
 * The private constructor passes the root, button and text view to the base class, clears the
 * root's layout tag, tags the root with this binding and marks it dirty. Dirty state is one long
 * guarded by this object's lock; hasPendingBindings reports any nonzero value, and executeBindings
 * only resets it to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import edy.app.xmlviewer.R;

import xmlvalidation.ActionHandler;

/**
 * Binding for the home screen with its version text and status button.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Version text goes to slot 1 and the status button to slot 2.
        viewsWithIds.put(R.id.ver, 1);
        viewsWithIds.put(R.id.sta, 2);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    // Takes the views found by mapBindings; index 0 is the root layout
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout from slot 0 is also exposed as rootLayout.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (MaterialButton) bindings[2], (TextView) bindings[1]);
        // rootLayout is the root view itself, so this clears the tag that mapBindings read from
        // the root.
        rootLayout.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pending pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set by a full invalidate.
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
        return false;
    }
}
