/*
 * Builds Android Handlers for a given looper, preferring asynchronous ones when asked, and uses
 * one on the main looper to create a coroutine dispatcher as soon as the object is first touched.
 * Asynchronous creation goes through reflection, with the API level choosing between a static
 * factory and a constructor, and ends in a plain handler when neither applies.
 */
package app.dispatch.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // built eagerly on the main looper; a failure leaves it null
        @Suppress("UNUSED_VARIABLE")
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // From API 28 the static createAsync factory is looked up reflectively and invoked
            // with a null receiver because it is static.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Below API 28 it tries the (Looper, Callback, boolean) constructor, passing true for
            // async and no callback.
            try {
                val constructor: Constructor<Handler> =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                return constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // no async constructor: fall back to a plain handler
            }
        }
        return Handler(looper)
    }


}
