package app.coroutines;

/**
 * Node that a parent job keeps for one child; its list is the parent.
 */
public final class JobNode extends JobSupport {

    JobNode(LockFreeLinkedListNode parent) {
        this.list = parent;
    }
}
