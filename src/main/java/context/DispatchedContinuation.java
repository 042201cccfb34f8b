/*
 * Wraps a continuation so that resuming goes through a dispatcher. If isDispatchNeeded is true for
 * the wrapped continuation's context, the resume is handed to dispatch as a task; otherwise it
 * runs at once on the calling thread. Either way the result object is passed on unchanged.
 */
package context;

import app.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation that resumes through its dispatcher when the dispatcher asks for it.
 */
public final class DispatchedContinuation<T> implements Continuation<T> {
    private final CoroutineDispatcher dispatcher;
    private final Continuation<? super T> continuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<? super T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        // The context is always the wrapped continuation's own.
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Called when the coroutine no longer uses this continuation; it holds nothing to free.
     */
    public void release() {
    }
}
