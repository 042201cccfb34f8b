/*
 * Checks the coroutine builders launch and withContext under runBlocking. It also checks three
 * small helpers: requireNonNegative, ensureNotNull and closeWithCause. The runs counter tracks
 * which blocks really ran.
 */
package builders

import java.io.Closeable
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineBuildersTest {
    @Test
    fun launchAndWithContext() = runBlocking {
        var runs = 0
        launch { runs++ }.join()
        // A LAZY coroutine does not start on its own; runs stays 1 until join starts it.
        val lazy = launch(start = CoroutineStart.LAZY) { runs++ }
        assertEquals(1, runs)
        lazy.join()
        assertEquals(2, runs)

        val caller = Thread.currentThread()
        // An empty context keeps the caller's dispatcher, so the block runs on the same thread;
        // Dispatchers.Default moves it to another thread.
        assertSame(caller, withContext(EmptyCoroutineContext) { Thread.currentThread() })
        assertEquals("n", withContext(CoroutineName("n")) { coroutineContext[CoroutineName]!!.name })
        assertNotEquals(caller, withContext(Dispatchers.Default) { Thread.currentThread() })
        // With an already cancelled Job, the block never runs and withContext throws
        // CancellationException, which is why runs is still 2 at the end.
        assertTrue(runCatching { withContext(Job().apply { cancel() }) { runs++ } }.exceptionOrNull() is CancellationException)
        // a block that throws at once goes through startUndispatchedOrReturn
        val failure = IllegalStateException("f")
        // The same exception instance comes out of withContext, not a copy.
        assertSame(failure, runCatching { withContext(EmptyCoroutineContext) { throw failure } }.exceptionOrNull())
        assertEquals(2, runs)
    }

    @Test
    fun helpers() {
        assertEquals(0, requireNonNegative(0))
        assertThrows(IllegalArgumentException::class.java) { requireNonNegative(-1) }
        assertEquals("a", ensureNotNull("a", "m"))
        // With a null message, the NullPointerException's message is the string "null".
        assertEquals("null", assertThrows(NullPointerException::class.java) { ensureNotNull(null, null) }.message)
        val failing = Closeable { throw IOException("close") }
        val cause = RuntimeException()
        // The close failure is added to cause as a suppressed exception instead of being thrown.
        closeWithCause(failing, cause)
        assertEquals("close", cause.suppressed.single().message)
        // With no cause to attach it to, the close failure is thrown.
        assertThrows(IOException::class.java) { closeWithCause(failing, null) }
    }
}
