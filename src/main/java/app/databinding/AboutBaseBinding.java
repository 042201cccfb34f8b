package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for the about screen with its info text and link buttons.
 */
public abstract class AboutBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final MaterialButton facebookButton;
    public final MaterialButton githubButton;
    public final MaterialTextView infoText;
    public final MaterialButton instagramButton;
    public final MaterialButton legalButton;
    public final MaterialButton twitterButton;
    public final MaterialButton youtubeButton;

    /**
     * Arguments are positional, and most share the type MaterialButton. A swapped order still
     * compiles but wires buttons to the wrong fields.
     */
    public AboutBaseBinding(Object obj, View root, int i, MaterialButton materialButton, MaterialButton materialButton2, MaterialTextView materialTextView, MaterialButton materialButton3, MaterialButton materialButton4, MaterialButton materialButton5, MaterialButton materialButton6) {
        super(obj, root, i);
        this.facebookButton = materialButton;
        this.githubButton = materialButton2;
        this.infoText = materialTextView;
        this.instagramButton = materialButton3;
        this.legalButton = materialButton4;
        this.twitterButton = materialButton5;
        this.youtubeButton = materialButton6;
    }
}
