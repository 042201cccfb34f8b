/*
 * Base type for the about screen binding. The constructor hands component, root and local field
 * count to ViewDataBinding, then stores the info text and the six link buttons in final fields.
 * Because the fields are final and set only here, a binding keeps pointing at the views it was
 * built with.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the about screen with its info text and link buttons.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialButton facebookButton;
    public final MaterialButton githubButton;
    /**
     * The only field that is not a MaterialButton, so its constructor argument is the one the
     * compiler checks by type.
     */
    public final MaterialTextView infoText;
    public final MaterialButton instagramButton;
    public final MaterialButton legalButton;
    public final MaterialButton twitterButton;
    public final MaterialButton youtubeButton;

    /**
     * Arguments are positional, and most share the type MaterialButton. A swapped order still
     * compiles but wires buttons to the wrong fields.
     */
    public FragmentAboutBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton facebookButton, MaterialButton githubButton, MaterialTextView infoText, MaterialButton instagramButton, MaterialButton legalButton, MaterialButton twitterButton, MaterialButton youtubeButton) {
        super(bindingComponent, root, localFieldCount);
        this.facebookButton = facebookButton;
        this.githubButton = githubButton;
        this.infoText = infoText;
        this.instagramButton = instagramButton;
        this.legalButton = legalButton;
        this.twitterButton = twitterButton;
        this.youtubeButton = youtubeButton;
    }
}
