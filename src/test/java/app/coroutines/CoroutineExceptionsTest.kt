/*
 * Checks CoroutineExceptions.handleCoroutineException for a context that has no handler of its
 * own. The exception goes to each handler loaded as a service, here Recorder, and then to the
 * current thread's uncaught exception handler. When a loaded handler itself throws, the uncaught
 * handler first gets a wrapper exception and then the original.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineExceptionsTest {
    // loaded through META-INF/services in the test resources
    class Recorder : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            seen += exception
            if (exception.message == "fail") throw IllegalStateException("handler")
        }
    }

    @Test
    fun handlersThenUncaughtHandler() {
        val thread = Thread.currentThread()
        val old = thread.uncaughtExceptionHandler
        // Temporarily routes the thread's uncaught exceptions into seen; the finally block
        // restores the old handler even if a call throws.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> seen += e }
        val ok = RuntimeException("ok")
        val fail = RuntimeException("fail")
        seen.clear()
        try {
            CoroutineExceptions.handleCoroutineException(EmptyCoroutineContext, ok)
            CoroutineExceptions.handleCoroutineException(EmptyCoroutineContext, fail)
        } finally {
            thread.uncaughtExceptionHandler = old
        }
        // "ok" is recorded by Recorder and then by the uncaught handler. "fail" is recorded by
        // Recorder, whose throw produces the wrapper at index 3, and then reaches the uncaught
        // handler.
        assertEquals(listOf(ok, ok, fail, seen[3], fail), seen)
        // The wrapper's cause is the handler's own exception, and it carries the original as its
        // one suppressed exception.
        assertEquals("handler", seen[3].cause!!.message)
        assertSame(fail, seen[3].suppressed.single())
    }

    companion object {
        /**
         * Kept in the companion so that Recorder, created through the service loader, and the test
         * share one list; it is cleared at the start of the test.
         */
        val seen = mutableListOf<Throwable>()
    }
}
