/*
 * Checks two parts of job behaviour. JobImpl's handlesException answers true only when some job up
 * its parent chain handles exceptions. Disposing a child's parent handle detaches its node from
 * the parent's state.
 */
package app.coroutines

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobSupportTest {
    /**
     * Attaches to the parent through initParentJob at construction and answers handlesException
     * with the given flag.
     */
    private open class TestJob(parent: Job?, private val handles: Boolean) : JobSupport(true) {
        init { initParentJob(parent) }
        override fun handlesException() = handles
    }

    @Test
    fun handlesExceptionFollowsTheParentChain() {
        assertFalse(JobImpl(null).handlesException())
        assertFalse(JobImpl(TestJob(null, false)).handlesException())
        assertTrue(JobImpl(TestJob(TestJob(null, true), false)).handlesException())
    }

    @Test
    fun disposeDetachesTheNode() {
        val parent = TestJob(null, true)
        val only = JobImpl(parent).parentHandle as JobNode
        // With a single child, the parent's state is that child's node itself; with two children
        // it becomes a NodeList.
        assertSame(only, parent.state)
        only.dispose()
        assertSame(JobStates.EMPTY_ACTIVE, parent.state)

        val first = JobImpl(parent).parentHandle as JobNode
        val second = JobImpl(parent).parentHandle as JobNode
        first.dispose()
        // Disposing the first node leaves only the second in the list.
        assertEquals(listOf(second), (parent.state as NodeList).nodes)
    }
}
