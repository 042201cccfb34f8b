/*
 * Both constants are single shared objects, so JobNode.dispose can install EMPTY_ACTIVE with an
 * identity compare-and-set; the private constructor blocks instances.
 */
package app.coroutines;

/**
 * Shared job states.
 */
public final class JobStates {
    /**
     * State of an active job that has no nodes.
     */
    public static final Incomplete EMPTY_ACTIVE = () -> true;

    /**
     * State of a job that has no nodes and is not started yet.
     */
    public static final Incomplete EMPTY_NEW = () -> false;

    private JobStates() {
    }
}
