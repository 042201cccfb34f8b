package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import xmlvalidation.ActionHandler;

/**
 * Base binding for the contact screen.
 */
public abstract class ContactBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LinearLayoutCompat rootLayout;
    public final MaterialButton perButton;
    public final MaterialTextView versionText;

    /**
     * versionText is taken from the second MaterialTextView argument. The first text view argument
     * is not kept in any field.
     */
    public ContactBaseBinding(Object obj, View root, int i, MaterialTextView materialTextView, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, MaterialTextView materialTextView2) {
        super(obj, root, i);
        this.rootLayout = linearLayoutCompat;
        this.perButton = materialButton;
        this.versionText = materialTextView2;
    }

    public abstract void setClickHandler(ActionHandler actionHandler);
}
