/*
 * Checks MainHandlerFactory.createHandler: the Handler uses the given Looper, and its messages are
 * asynchronous exactly when the async flag is true.
 */
package app.dispatch.main

import android.os.Looper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainHandlerFactoryTest {
    @Test
    fun asyncHandlerOnTheMainLooper() {
        val async = MainHandlerFactory.createHandler(Looper.getMainLooper(), true)
        val plain = MainHandlerFactory.createHandler(Looper.getMainLooper(), false)
        assertSame(Looper.getMainLooper(), async.looper)
        // Handler marks a message asynchronous when it is sent, so the flag is checked after
        // sendMessage.
        assertTrue(async.obtainMessage().also { async.sendMessage(it) }.isAsynchronous)
        assertFalse(plain.obtainMessage().also { plain.sendMessage(it) }.isAsynchronous)
    }
}
