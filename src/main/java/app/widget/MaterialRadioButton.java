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

/**
 * Radio button that can tint itself from theme colors when the flag is set and no explicit tint is
 * present.
 */
public class MaterialRadioButton extends AppCompatRadioButton {

    // Enabled/disabled crossed with checked/unchecked, in the order of the tint colors below
    public static final int[][] stateSets = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Cached theme tint, built on first use and then reused; later theme attribute changes are not
     * picked up while it is set.
     */
    public ColorStateList tintList;
    public boolean materialThemeColors;

    /**
     * The view is built on the context returned by MaterialThemeOverlay.wrap, so getContext()
     * below returns that context, not the caller's.
     */
    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs,
                R.attr.radioButtonStyle);

        Context ctx = getContext();
        // Reads against the same default attr and style as the super call, so both see one set of
        // values.
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(ctx, attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // buttonTint is an optional tint list; when present it becomes an explicit tint that blocks
        // the theme tint on attach.
        if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint))
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(ctx, a, R.styleable.MaterialRadioButton_buttonTint));

        materialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Must come after the last read; the TypedArray cannot be used once recycled.
        a.recycle();
    }

    /**
     * Colors line up with stateSets by position: enabled checked, enabled unchecked, then both
     * disabled states.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

            // Each color blends over colorSurface: checked uses colorControlActivated at weight 1,
            // unchecked colorOnSurface at 0.54, disabled at 0.38.
            int[] colors = {
                    MaterialColors.layer(colorSurface, colorControlActivated, 1),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.54f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)
            };

            tintList = new ColorStateList(stateSets, colors);
        }

        return tintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint wins; the theme tint is applied only when none is set.
        if (materialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null)
            setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        materialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null, including one set from attributes.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

}
