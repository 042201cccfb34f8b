/*
 * Checks that BundleNavArgsLazy builds its NavArgs from the supplied Bundle on the first read of
 * value. Later reads return the cached instance without reading the Bundle again, and
 * isInitialized turns true only after that first read.
 */
package androidx.navigation

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BundleNavArgsLazyTest {
    class Args : NavArgs {
        companion object {
            var reads = 0

            /**
             * JvmStatic makes fromBundle a static method of Args itself; each call bumps reads,
             * which the test expects to reach exactly 1.
             */
            @JvmStatic
            fun fromBundle(bundle: Bundle) = Args().also { reads++ }
        }
    }

    @Test
    fun readsFromBundleOnceAndCaches() {
        val lazy = BundleNavArgsLazy(Args::class) { Bundle() }
        assertFalse(lazy.isInitialized())
        val args = lazy.value
        assertSame(args, lazy.value)
        assertEquals(1, Args.reads)
        assertTrue(lazy.isInitialized())
    }
}
