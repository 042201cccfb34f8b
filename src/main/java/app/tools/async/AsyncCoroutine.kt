/*
 * Each task owns its own Job, so coroutines launched in the task's scope run on the main
 * dispatcher and are all cancelled by cancelling that job.
 */
package app.tools.async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A task run as coroutines on the main thread: Params in, Progress reported, Result produced.
 * The task is the scope its steps are launched in.
 */
abstract class AsyncCoroutine<Params, Progress, Result> : CoroutineScope {
    @JvmField
    val job: Job = Job()

    override val coroutineContext get() = Dispatchers.Main + job
}
