/*
 * Stores the parent in the inherited job field, which JobImpl reads while walking up ancestors.
 */
package app.coroutines;

/**
 * Node that a parent job keeps for one child; its job is the parent.
 */
public final class ChildHandleNode extends JobNode {

    ChildHandleNode(JobSupport parent) {
        this.job = parent;
    }
}
