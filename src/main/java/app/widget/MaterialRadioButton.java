/*
 * A radio button that can tint its button from theme colors instead of a fixed tint. The
 * constructor reads an optional explicit buttonTint and the useMaterialThemeColors flag from XML.
 * onAttachedToWindow applies the theme tint only when the flag is on and no explicit tint is set.
 * setUseMaterialThemeColors applies the theme list, which is built lazily and cached, or clears
 * the tint.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.internal.ThemeEnforcement;

import edy.app.xmlviewer.R;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

public class MaterialRadioButton extends AppCompatRadioButton {

    // Enabled/disabled crossed with checked/unchecked, in the order of the tint colors below
    public static final int[][] ENABLED_CHECKED_STATES = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Holds the cached theme tint list; it stays null until getMaterialThemeColorsTintList first
     * builds it, and it is reused while non-null.
     */
    public ColorStateList materialThemeColorsTintList;
    /**
     * Set from XML in the constructor, but not applied there; onAttachedToWindow or
     * setUseMaterialThemeColors acts on it.
     */
    public boolean useMaterialThemeColors;

    /**
     * The view is built on the context returned by MaterialThemeOverlay.wrap, so getContext()
     * below returns that context, not the caller's.
     */
    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs,
                R.attr.radioButtonStyle);

        // The attributes are resolved against the wrapped context so values from the theme overlay
        // are included.
        Context ctx = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(ctx, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // buttonTint is an optional tint list; when present it becomes an explicit tint that blocks
        // the theme tint on attach.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint))
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(ctx, attributes, R.styleable.MaterialRadioButton_buttonTint));

        // Defaults to false, so a button without this attribute never gets the theme tint on
        // attach.
        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled after the last read; reading the array after this is not allowed.
        attributes.recycle();
    }

    /**
     * Colors line up with ENABLED_CHECKED_STATES by position: enabled checked, enabled unchecked,
     * then both disabled states.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        // Only the first call resolves the three theme colors; later calls return the cached list
        // unchanged.
        if (materialThemeColorsTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            // Each entry composites a color over the surface at a given alpha, e.g. unchecked
            // enabled is onSurface at medium alpha laid over colorSurface.
            int[] colors = {
                    MaterialColors.layer(colorSurface, colorControlActivated, MaterialColors.ALPHA_FULL),
                    MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_MEDIUM),
                    MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED),
                    MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED)
            };

            // Both disabled rows get the same color, so a disabled button looks the same whether
            // or not it is checked.
            materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }

        return materialThemeColorsTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If XML sets buttonTint and also sets the flag, the tint list is non-null here and the
        // XML tint is kept.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null)
            setUseMaterialThemeColors(true);
    }

    /**
     * Passing true replaces any current tint, including one from buttonTint; passing false sets
     * the tint to null and removes it entirely.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

}
