package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

/**
 * A job that other jobs can be attached to as children.
 */
public interface Job {

    /**
     * Attaches child to this job; disposing the returned handle detaches it.
     */
    DisposableHandle attachChild(Job child);

}
