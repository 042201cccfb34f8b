/*
 * Checks WorkContinuationImpl and WorkStateHolder. A root continuation of two requests keeps their
 * ids in order, each link made by then() has the previous link's ids as prerequisites, and a chain
 * that adds again a request its root already holds is found to have a cycle. WorkStateHolder
 * starts in progress, and its result future completes with SUCCESS or fails with the error passed
 * in.
 */
package work

import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.impl.workers.CombineContinuationsWorker
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkTest {
    /**
     * CombineContinuationsWorker only gives the requests a worker class; nothing is run.
     */
    private fun request() = OneTimeWorkRequest.from(CombineContinuationsWorker::class.java)

    @Test
    fun continuationKeepsIdsAndFindsCycles() {
        val a = request()
        val b = request()
        val root = WorkContinuationImpl(null, listOf(a, b))
        assertEquals(listOf(a.stringId, b.stringId), root.ids)
        // With no parents, all ids are just the root's own.
        assertEquals(root.ids, root.allIds)
        val child = root.then(request()) as WorkContinuationImpl
        val grandchild = child.then(request()) as WorkContinuationImpl
        assertEquals(child.ids.toSet(), WorkContinuationImpl.prerequisitesFor(grandchild))
        val visited = HashSet<String>()
        // No cycle, and the visited set is left empty once the search returns.
        assertFalse(WorkContinuationImpl.hasCycles(grandchild, visited))
        assertTrue(visited.isEmpty())
        // root already holds a, so chaining a again after it counts as a cycle.
        assertTrue(WorkContinuationImpl.hasCycles(root.then(a) as WorkContinuationImpl, HashSet()))
    }

    @Test
    fun stateHolderCompletesOnSuccessOrFailure() {
        val holder = WorkStateHolder()
        // Lets any main-thread work queued by the constructor run before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Operation.IN_PROGRESS, holder.state.value)
        assertFalse(holder.result.isDone)
        holder.markState(Operation.SUCCESS)
        assertSame(Operation.SUCCESS, holder.result.get())
        val error = Exception()
        val failed = WorkStateHolder()
        failed.markState(Operation.State.FAILURE(error))
        // Future.get wraps the failure in ExecutionException, whose cause is the error given to
        // FAILURE.
        val thrown = runCatching { failed.result.get() }.exceptionOrNull()
        assertTrue(thrown is ExecutionException)
        assertSame(error, thrown!!.cause)
    }
}
