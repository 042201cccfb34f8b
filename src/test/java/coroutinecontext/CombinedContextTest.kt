/*
 * Checks CombinedContext built from a name, the Unconfined dispatcher and a job: lookup by key,
 * fold order from the innermost left element outward, removing keys until one element remains,
 * order-independent equality and the bracketed string form.
 */
package coroutinecontext

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CombinedContextTest {
    @Test
    fun getFoldMinusKeyEqualsAndToString() {
        val name = CoroutineName("x")
        val job = Job()
        val context = CombinedContext(CombinedContext(name, Dispatchers.Unconfined), job)
        assertSame(name, context[CoroutineName])
        assertSame(job, context[Job])
        assertEquals(listOf(name, Dispatchers.Unconfined, job), context.fold(listOf<Any>()) { acc, e -> acc + e })
        assertEquals(CombinedContext(name, Dispatchers.Unconfined), context.minusKey(Job))
        // Dispatchers.Unconfined sits under the ContinuationInterceptor key, so removing two of
        // three keys leaves the bare job rather than a wrapper.
        assertSame(job, context.minusKey(CoroutineName).minusKey(ContinuationInterceptor))
        // Equality holds with the inner pair swapped, so it compares the elements and not their
        // order; a different Job breaks it.
        assertEquals(CombinedContext(CombinedContext(Dispatchers.Unconfined, name), job), context)
        assertNotEquals(CombinedContext(CombinedContext(Dispatchers.Unconfined, name), Job()), context)
        assertEquals("[CoroutineName(x), Dispatchers.Unconfined, $job]", context.toString())
    }
}
