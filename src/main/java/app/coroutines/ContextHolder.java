package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Holder of a coroutine context.
 */
public interface ContextHolder {

    /**
     * Returns the context this holder carries; elements are read from it by key.
     */
    CoroutineContext getContext();

}
