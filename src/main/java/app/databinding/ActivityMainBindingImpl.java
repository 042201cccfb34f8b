/*
 * Connects the main screen layout to its binding. Static tables tell mapBindings where the
 * included content layout and the toolbar go, and the constructor casts those slots into the base
 * fields. Every operation also reaches the included contentLayout: invalidating, checking for
 * pending work, setting the lifecycle owner and executing. In each cycle, invalidateAll sets
 * dirtyFlags and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.MaterialToolbar;

import edy.app.xmlviewer.R;

/**
 * Binding for a layout whose root includes content_activity and holds the toolbar.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Sized 3 to match the binding slots: root 0, included layout 1, toolbar 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Maps R.id.tlr to slot 2, which the constructor casts to MaterialToolbar.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set, so everything counts as pending until the first pass.
     */
    public long dirtyFlags = -1;

    static {
        // Entry 0 belongs to the root in slot 0, and its include content_activity is placed in
        // slot 1.
        includes.layouts[0] = new String[]{"content_activity"};
        includes.indexes[0] = new int[]{1};
        includes.layoutIds[0] = new int[]{R.layout.content_activity};
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tlr, 2);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 must exceed the highest index used, which is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    // Takes the views found by mapBindings; index 0 is the root layout
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a ContentActivityBinding and slot 2 a MaterialToolbar, or these casts
        // throw ClassCastException.
        super(bindingComponent, root, 1, (ContentActivityBinding) bindings[1], (MaterialToolbar) bindings[2]);
        if (contentLayout != null) {
            // Links the included binding to this one, so its rebinds go through this binding.
            setContainedBinding(contentLayout);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        // Called only after the fields are set, because invalidateAll uses contentLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; only executeBindings resets it to zero.
            dirtyFlags = 0x2L;
        }
        // contentLayout must be non-null here, because the included layout is invalidated along
        // with this one.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner once the base class has it.
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // Own flags are cleared first; the included layout then runs its own pending bindings.
        executeBindingsOn(contentLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }
}
