/*
 * Checks PathInterpolatorCompat built from a straight path from the origin to (1, 0.5): inputs
 * beyond either end give 0 and 1, and 0.3 maps onto the line, 0.3 × 0.5 = 0.15.
 */
package ui.animation

import android.graphics.Path
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PathInterpolatorCompatTest {
    @Test
    fun followsThePath() {
        val interpolator = PathInterpolatorCompat(Path().apply { lineTo(1f, 0.5f) })
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f)
        assertEquals(1f, interpolator.getInterpolation(2f), 0f)
        assertEquals(0.15f, interpolator.getInterpolation(0.3f), 1e-5f)
    }
}
