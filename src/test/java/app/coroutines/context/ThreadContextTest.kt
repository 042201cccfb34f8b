/*
 * Checks updateThreadContext and restoreThreadContext. Installing a context sets each ThreadLocal
 * element's value on the current thread and leaves other thread locals untouched. Restoring with
 * the returned state brings back the previous values.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.asContextElement
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadContextTest {
    @Test
    fun installAndRestore() {
        val a = ThreadLocal<String>()
        val b = ThreadLocal<String>()
        a.set("a0")
        b.set("b0")
        // The cases cover no thread-local element, one, and two mixed with a plain element; each
        // maps to the concatenation of a and b expected while it is installed.
        val cases = mapOf<CoroutineContext, String>(
            CoroutineName("x") to "a0b0",
            a.asContextElement("a1") to "a1b0",
            a.asContextElement("a1") + CoroutineName("x") + b.asContextElement("b1") to "a1b1")
        for ((context, inside) in cases) {
            // The state returned here is what restoreThreadContext needs to put a0 and b0 back.
            val state = context.updateThreadContext(null)
            assertEquals(inside, a.get() + b.get())
            context.restoreThreadContext(state)
            assertEquals("a0b0", a.get() + b.get())
        }
    }
}
