@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package builders

import android.os.Build
import android.os.Trace
import java.io.Closeable
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.unboxState

/**
 * Starts [block] in a new coroutine of this scope and returns the coroutine as its [Job].
 */
public fun CoroutineScope.launch(
	context: CoroutineContext = EmptyCoroutineContext,
	start: CoroutineStart = CoroutineStart.DEFAULT,
	block: suspend CoroutineScope.() -> Unit
): Job {
	
	// The scope's context is merged with context before the coroutine type is chosen.
	val newContext = newCoroutineContext(context)
	val coroutine =
		if (start.isLazy)
			// A lazy coroutine keeps block and stays inactive until it is started. Other
			// coroutines are active at once.
			LazyStandaloneCoroutine(newContext, block) else
			StandaloneCoroutine(newContext, active = true)
	
	// The coroutine is both the receiver of block and its completion.
	coroutine.start(start, receiver = coroutine, block)
	
	return coroutine
}

/**
 * Calls the specified suspending block with the caller's context plus [context],
 * suspends until it completes, and returns the result.
 *
 * Throws the cancellation exception of the new context's job if that job is no longer active.
 * The block runs undispatched when the context is unchanged or keeps the caller's
 * [ContinuationInterceptor], and is dispatched in the new context otherwise.
 */
public suspend fun <T> withContext(
	context: CoroutineContext,
	block: suspend CoroutineScope.() -> T
) : T =
	suspendCoroutineUninterceptedOrReturn { uCont ->
		val oldContext = uCont.context
		val newContext = oldContext + context
		val job = newContext[Job]
		// This fails before anything starts if the job in the merged context is already cancelled
		// or finished.
		if (job != null && !job.isActive) {
			throw job.getCancellationException()
		}
		// Identity means context added nothing, so block runs directly in the caller's frame with
		// no dispatch.
		if (newContext === oldContext) {
			val coroutine = ScopeCoroutine(newContext, uCont)
			return@suspendCoroutineUninterceptedOrReturn startUndispatchedOrReturn(coroutine, coroutine, block)
		}
		// With the same interceptor there is no thread switch. The new thread-context elements are
		// installed around the start and restored afterwards, even if block throws.
		if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
			val coroutine = UndispatchedCoroutine(newContext, uCont)
			val threadState = updateThreadContext(newContext, null)
			try {
				return@suspendCoroutineUninterceptedOrReturn startUndispatchedOrReturn(coroutine, coroutine, block)
			} finally {
				restoreThreadContext(newContext, threadState)
			}
		}
		// With a different interceptor, block is dispatched, and getResult returns
		// COROUTINE_SUSPENDED unless block has already finished.
		val coroutine = DispatchedCoroutine(newContext, uCont)
		block.startCoroutineCancellable(coroutine, coroutine)
		coroutine.getResult()
	}

/**
 * Starts [block] in [coroutine] without dispatching and returns its result,
 * or [COROUTINE_SUSPENDED] while it is suspended or waiting for its children.
 */
internal fun <T,R> startUndispatchedOrReturn(
	coroutine: ScopeCoroutine<T>,
	receiver : R,
	block    : suspend  R.() -> T
): Any? {
	
	var completed: Any?
	try {
		// A synchronous throw from block becomes CompletedExceptionally, so it follows the same
		// completion path as a returned failure.
		completed = block.startCoroutineUninterceptedOrReturn(receiver, completion = coroutine)
	}
	catch (threwException: Throwable) {
		
		completed = CompletedExceptionally(cause = threwException)
	}
	
	if (completed !== COROUTINE_SUSPENDED) {
		
		// Complete the coroutine with the block's result or exception
		val result = coroutine.makeCompletingOnce(completed)
		
		completed = when {
			// block has returned but its children are still running, so the caller stays suspended
			// until they finish.
			result === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
			// The failure is rethrown to the caller instead of being returned as a value.
			result is CompletedExceptionally -> throw result.cause
			else -> result.unboxState()
		}
	}
	
	return completed
}

/**
 * Returns [value], or throws [IllegalArgumentException] if it is negative.
 */
public fun requireNonNegative(value: Int): Int {
	// Zero is accepted. Only negative values fail, and the exception carries no message.
	if (value < 0) {
		throw IllegalArgumentException()
	}
	return value
}

/**
 * Returns [reference], or throws a [NullPointerException] with [errorMessage] if it is null.
 */
public fun <T> ensureNotNull(reference: T?, errorMessage: Any?): T {
	if (reference == null) {
		// errorMessage is turned into text only on failure, and a null message becomes "null".
		throw NullPointerException(errorMessage.toString())
	}
	return reference
}

/**
 * Closes [closeable]; when [cause] is given, a failure while closing is added to it as suppressed.
 */
@Throws(IOException::class)
public fun closeWithCause(closeable: Closeable, cause: Throwable?) {
	// Without a cause, a failure while closing propagates. With a cause, that failure is attached
	// to it and swallowed, so the original failure stays the one reported.
	if (cause == null) {
		closeable.close()
	} else {
		try {
			closeable.close()
		} catch (closeException: Throwable) {
			cause.addSuppressed(closeException)
		}
	}
}

/**
 * Begins a trace section named [sectionName] when [Build.VERSION.SDK_INT] is at least 18.
 */
public fun beginTraceSection(sectionName: String) {
	// Begin and end check the same condition, so sections stay paired.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
		Trace.beginSection(sectionName)
	}
}

/**
 * Ends the current trace section when [Build.VERSION.SDK_INT] is at least 18.
 */
public fun endTraceSection() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
		Trace.endSection()
	}
}
