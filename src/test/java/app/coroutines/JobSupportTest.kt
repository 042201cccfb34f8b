package app.coroutines

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobSupportTest {
    private open class TestJob(parent: Job?, private val handles: Boolean) : LockFreeLinkedListNode(true) {
        init { initParentJob(parent) }
        override fun handlesException() = handles
    }

    @Test
    fun handlesExceptionFollowsTheParentChain() {
        assertFalse(EmptyActiveNode(null).handlesException())
        assertFalse(EmptyActiveNode(TestJob(null, false)).handlesException())
        assertTrue(EmptyActiveNode(TestJob(TestJob(null, true), false)).handlesException())
    }

    @Test
    fun disposeDetachesTheNode() {
        val parent = TestJob(null, true)
        val only = EmptyActiveNode(parent).parentHandle as JobSupport
        assertSame(only, parent.state)
        only.dispose()
        assertSame(Config.EMPTY_ACTIVE, parent.state)

        val first = EmptyActiveNode(parent).parentHandle as JobSupport
        val second = EmptyActiveNode(parent).parentHandle as JobSupport
        first.dispose()
        assertEquals(listOf(second), (parent.state as NodeList).nodes)
    }
}
