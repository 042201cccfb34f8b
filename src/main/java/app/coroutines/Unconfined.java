/*
 * One shared INSTANCE behind a private constructor; dispatch always throws
 * UnsupportedOperationException, so callers must run the work themselves instead of dispatching.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Dispatcher that resumes coroutines in place, so it is never asked to dispatch.
 */
public final class Unconfined extends CoroutineDispatcher {
    public static final Unconfined INSTANCE = new Unconfined();

    private Unconfined() {
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        throw new UnsupportedOperationException();
    }
}
