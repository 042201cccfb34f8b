/*
 * Two parallel arrays of the caller's size, where values[i] belongs to elements[i], plus the
 * context passed in and an index that starts at zero for positions in both.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The elements installed by updateThreadContext and their prior values, in fold order.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField val values = arrayOfNulls<Any>(size)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
    @JvmField var index = 0
}
