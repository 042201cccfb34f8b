/*
 * Checks that a CoroutineDispatcher subclass acts as the context's ContinuationInterceptor. It is
 * found under both the interceptor key and its own KEY, and it drops out under minusKey. It wraps
 * continuations so that a resume goes through dispatch instead of running in place, whereas
 * Unconfined resumes directly.
 */
package app.coroutines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineDispatcherTest {
    @Test
    public void keysAndDispatch() {
        List<Runnable> queued = new ArrayList<>();
        CoroutineDispatcher d = new CoroutineDispatcher() {
            public void dispatch(CoroutineContext context, Runnable runnable) { queued.add(runnable); }
        };
        CoroutineContext context = new CoroutineName("n").plus(d);
        assertSame(d, context.get(ContinuationInterceptor.Key));
        assertSame(d, context.get(CoroutineDispatcher.KEY));
        assertNull(d.get(Job.Key));
        // Removing the dispatcher leaves only the name element; removing a key it does not hold
        // returns the dispatcher itself.
        assertEquals(new CoroutineName("n"), context.minusKey(CoroutineDispatcher.KEY));
        assertSame(d, d.minusKey(Job.Key));

        List<Object> results = new ArrayList<>();
        Continuation<Object> recorder = new Continuation<Object>() {
            public CoroutineContext getContext() { return context; }
            public void resumeWith(Object result) { results.add(result); }
        };
        d.interceptContinuation(recorder).resumeWith(1);
        // The resume was handed to dispatch and sits in the queue, so nothing is recorded until
        // the Runnable runs.
        assertEquals(0, results.size());
        queued.get(0).run();
        assertEquals(List.of(1), results);
        // Unconfined delivers the result at once, inside the resumeWith call.
        Unconfined.INSTANCE.interceptContinuation(recorder).resumeWith(2);
        assertEquals(List.of(1, 2), results);
    }
}
