/*
 * Checks MaterialRadioButton's button tint after it is attached. With useMaterialThemeColors set,
 * the checked state takes the theme's colorControlActivated. An explicit buttonTint overrides the
 * theme colour.
 */
package app.widget

import android.view.ContextThemeWrapper
import androidx.core.widget.CompoundButtonCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.color.MaterialColors
import edy.app.xmlviewer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaterialRadioButtonTest {
    /**
     * Inflates the button under a MaterialComponents light theme from an attribute set built of
     * the given pairs. It calls onAttachedToWindow directly, because the button is never added to
     * a window.
     */
    private fun attach(vararg attrs: Pair<Int, String>): MaterialRadioButton {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light)
        val set = Robolectric.buildAttributeSet().apply { attrs.forEach { addAttribute(it.first, it.second) } }.build()
        return MaterialRadioButton(context, set).apply { onAttachedToWindow() }
    }

    @Test
    fun takesThemeTintUnlessATintIsSet() {
        val themed = attach(R.attr.useMaterialThemeColors to "true")
        // The enabled and checked states together select the tint colour of a checked button.
        val checked = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
        assertEquals(MaterialColors.getColor(themed, R.attr.colorControlActivated),
            CompoundButtonCompat.getButtonTintList(themed)!!.getColorForState(checked, 0))
        val tinted = attach(R.attr.useMaterialThemeColors to "true", R.attr.buttonTint to "#ff00ff00")
        // The given colour wins for the checked state, so the theme tint is not applied over an
        // explicit tint.
        assertEquals(0xff00ff00.toInt(), CompoundButtonCompat.getButtonTintList(tinted)!!.getColorForState(checked, 0))
    }
}
