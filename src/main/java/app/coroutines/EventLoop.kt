/*
 * Counts the users of a dispatcher loop and runs queued tasks one at a time from a ring buffer.
 * enqueue writes at the queue's tail and runNextTask reads at its head, and the queue is created
 * on the first enqueue. decrementUseCount calls shutdown once the count reaches zero, but only if
 * a confined user was counted at some point.
 */
package app.coroutines

import app.cache.ArrayQueue

internal abstract class EventLoop : CoroutineDispatcher() {

    var useCount = 0L
    var shared = false
    var queue: ArrayQueue? = null
    open fun shutdown() {
    }

    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useIncrement(unconfined)
        if (!unconfined) shared = true
    }

    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useIncrement(unconfined)
        // Returns while any user remains; at zero or below, shutdown runs only if shared was set.
        if (useCount > 0) return
        if (shared) shutdown()
    }

    // unconfined users are counted in the upper 32 bits
    fun useIncrement(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    /**
     * True once at least one unconfined increment (1 shl 32) is counted; confined users alone stay
     * below that value.
     */
    public fun isUnconfinedLoopActive(): Boolean =
        useCount >= useIncrement(unconfined = true)

    public fun enqueue(task: Task<*>) {
        val queue = queue ?: ArrayQueue().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // the mask wraps the index around the ring buffer
        queue.tail = (tail + 1) and (elements.size - 1)
        // runNextTask reads head equal to tail as empty, so reaching that state right after a
        // write means the buffer is full, and ensureCapacity is called at once.
        if (queue.tail == queue.head) queue.ensureCapacity()
    }

    public fun runNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        var next: Any? = null
        if (head != queue.tail) {
            val elements = queue.elements
            next = elements[head]
            elements[head] = null
            // The mask wraps correctly only while elements.size is a power of two.
            queue.head = (head + 1) and (elements.size - 1)
            if (next == null) {
                throw NullPointerException("null cannot be cast to non-null type T of kotlinx.coroutines.internal.ArrayQueue")
            }
        }
        val task = next as Task<*>? ?: return false
        task.run()
        return true
    }
}
