/*
 * Checks EventLoop's task queue and its use counting. Enqueued tasks run first in, first out
 * through runNextTask, even after the queue wraps and grows. Use counts keep unconfined and plain
 * users apart. The loop shuts down only when the count returns to zero after a plain user has
 * joined.
 */
package app.coroutines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLoopTest {
    private int shutdowns;
    /**
     * dispatch does nothing and shutdown only counts, so the test observes the loop's own
     * bookkeeping.
     */
    private final EventLoop loop = new EventLoop() {
        public void dispatch(CoroutineContext context, Runnable runnable) {}
        public void shutdown() { shutdowns++; }
    };

    @Test
    public void tasksRunInOrderPastTheFirstCapacity() {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            int n = i;
            loop.enqueue(new Task<Object>() {
                public void run() { order.add(n); }
            });
            if (i == 9) { // the queue wraps before it grows
                for (int k = 0; k < 5; k++) loop.runNextTask();
            }
        }
        while (loop.runNextTask()) ;
        assertEquals(40, order.size());
        for (int i = 0; i < 40; i++) assertEquals(i, (int) order.get(i));
    }

    @Test
    public void shutdownAfterTheLastUser() {
        // A cycle with only an unconfined user reaches zero without a shutdown.
        loop.incrementUseCount(true);
        loop.decrementUseCount(true);
        assertEquals(0, shutdowns);
        loop.incrementUseCount(false);
        loop.incrementUseCount(false);
        loop.incrementUseCount(true);
        // 4294967298 is 2^32 + 2: the two plain users count 1 each and the unconfined user adds
        // 2^32.
        assertEquals(4294967298L, loop.getUseCount());
        assertTrue(loop.isUnconfinedLoopActive());
        loop.decrementUseCount(true);
        loop.decrementUseCount(false);
        // With the unconfined user and one plain user gone, the count is 1, below the unconfined
        // unit, so the unconfined loop is no longer active.
        assertFalse(loop.isUnconfinedLoopActive());
        assertEquals(0, shutdowns);
        loop.decrementUseCount(false);
        // Only the last plain user's release brings the count to zero and triggers the single
        // shutdown.
        assertEquals(1, shutdowns);
    }
}
