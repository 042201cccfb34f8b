package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import xmlvalidation.ActionHandler;

/**
 * Base binding for a row with a version text and a status button.
 */
public abstract class VersionStatusBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LinearLayoutCompat rootLayout;
    public final MaterialButton statusButton;
    public final TextView versionText;

    public VersionStatusBaseBinding(Object obj, View root, int i, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, TextView textView) {
        super(obj, root, i);
        this.rootLayout = linearLayoutCompat;
        this.statusButton = materialButton;
        this.versionText = textView;
    }

    /**
     * Subclasses supply the click handler variable.
     */
    public abstract void setClickHandler(ActionHandler actionHandler);
}
