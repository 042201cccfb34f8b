/*
 * Base class for the permission layout's binding. The root layout, a button and a text view are
 * kept in final fields that the subclass sets once, and the subclass also implements
 * setClickHandler.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import xmlvalidation.ActionHandler;

/**
 * Base binding for the permission screen.
 */
public abstract class FragmentPermissionBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * In the subclass shown this is the binding's root view, passed from slot 0.
     */
    public final LinearLayoutCompat rootLayout;
    public final MaterialButton perButton;
    public final MaterialTextView versionText;

    /**
     * versionText is taken from the second MaterialTextView argument. The first text view argument
     * is not kept in any field.
     */
    public FragmentPermissionBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView explanationText, LinearLayoutCompat rootLayout, MaterialButton perButton, MaterialTextView versionText) {
        // localFieldCount goes to ViewDataBinding unchanged; the subclass shown passes 0 because
        // it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.perButton = perButton;
        this.versionText = versionText;
    }

    public abstract void setClickHandler(ActionHandler clickHandler);
}
