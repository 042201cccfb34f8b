package app.coroutines;

/**
 * A job that other jobs can be attached to as children.
 */
public interface Job {

    /**
     * Attaches child to this job; disposing the returned handle detaches it.
     */
    LockFreeNode attachChild(Job child);

}
