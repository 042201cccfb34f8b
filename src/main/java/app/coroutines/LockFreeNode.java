package app.coroutines;

/**
 * Handle that ties a child to its parent job.
 */
public interface LockFreeNode {

    /**
     * Detaches the handle from the job it was installed on.
     */
    void dispose();

}
