/*
 * Base class for the home layout's binding. It keeps the root layout, status button and version
 * text in final fields that the subclass sets once, and it leaves setting the click handler to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import xmlvalidation.ActionHandler;

/**
 * Base binding for the home screen with its version text and status button.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LinearLayoutCompat rootLayout;
    public final MaterialButton statusButton;
    public final TextView versionText;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0 because it
     * observes nothing.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = linearLayoutCompat;
        this.statusButton = materialButton;
        this.versionText = textView;
    }

    /**
     * Subclasses supply the click handler variable.
     */
    public abstract void setClickHandler(ActionHandler clickHandler);
}
