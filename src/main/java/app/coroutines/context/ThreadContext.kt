package app.coroutines.context

import app.config.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Undoes updateThreadContext. oldState must be the value it returned for this same context.
 */
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore the elements in reverse order
        for (i in oldState.elements.size - 1 downTo 0) {
            // Restoring last-in first-out lets each element get back the thread state that was
            // current before its own update.
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        return
    }
    // single element - find it with fold
    @Suppress("UNCHECKED_CAST")
    val element = fold<ThreadContextElement<*>?>(null, FindFirstElement) as ThreadContextElement<Any?>
    element.restoreThreadContext(this, oldState)
}

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Returns 0 when no ThreadContextElement is present, the element itself when exactly one is, and
 * otherwise their count, e.g. 3 for three.
 */
internal fun countAll(ctx: CoroutineContext): Any =
    ctx.fold<Any?>(0, CountAllFold)!!

// yields the element itself when exactly one is found, otherwise the count
private object CountAllFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // The first match sees 0 and returns the element. The second sees that element, counts
            // it as 1 and returns 2.
            val count = countOrElement as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return countOrElement
    }
}

/**
 * A null countOrElement makes this count the elements here. Its result is what
 * restoreThreadContext later takes back.
 */
internal fun CoroutineContext.updateThreadContext(countOrElement: Any?): Any? {
    var resolved = countOrElement
    if (resolved == null) resolved = countAll(this)
    if (resolved == 0) return NO_THREAD_ELEMENTS // very fast path when nothing to do
    @Suppress("UNCHECKED_CAST")
    return if (resolved is Int) {
        // slow path -- use fold
        fold(ThreadState(this, resolved), UpdateThreadState)
    } else {
        (resolved as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}


private object UpdateThreadState : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            element as ThreadContextElement<Any?>
            val oldValue = element.updateThreadContext(state.context)
            // Stores each element's prior value at the same index, in fold order, for the reverse
            // restore.
            state.values[state.index] = oldValue
            state.elements[state.index] = element
            state.index++
        }
        return state
    }
}


private object FindFirstElement : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        result: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        // Keeps the first match, which is the same single element countAll found.
        return result ?: (element as? ThreadContextElement<*>)
    }
}
