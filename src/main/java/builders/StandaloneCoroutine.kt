/*
 * Launch-style coroutine classes. StandaloneCoroutine attaches to its parent job and sends any
 * exception its job cannot pass on to handleCoroutineException for its context. The lazy variant
 * starts inactive and resumes the block's prebuilt continuation when it is started.
 */
@file:OptIn(InternalCoroutinesApi::class)

package builders

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.createCoroutine
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * Coroutine of [launch]: a failure nobody else handles goes to the context's exception handler.
 */
internal open class StandaloneCoroutine(
	parentContext: CoroutineContext,
	active: Boolean
) : AbstractCoroutine<Unit>(parentContext, initParentJob = true, active = active) {
	override fun handleJobException(exception: Throwable): Boolean {
		handleCoroutineException(context, exception)
		return true
	}
}

/**
 * Lazy coroutine of [launch]: [block] runs when the coroutine is started.
 */
internal class LazyStandaloneCoroutine(
	parentContext: CoroutineContext,
	block: suspend CoroutineScope.() -> Unit
) : StandaloneCoroutine(parentContext, active = false) {
	/**
	 * Created without running; this coroutine is both the block's receiver and its completion.
	 */
	private val continuation = block.createCoroutine(this, this)

	override fun onStart() {
		continuation.resumeWith(Result.success(Unit))
	}
}
