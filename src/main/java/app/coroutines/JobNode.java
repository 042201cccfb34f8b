/*
 * Base for nodes held in a job's state; each points back at its job through job, which subclasses
 * such as ChildHandleNode set. dispose compares the job's current state with this node and changes
 * it through JobSupport.UPDATER's compareAndSet.
 */
package app.coroutines;

import kotlinx.coroutines.DebugStringsKt;

/**
 * Active node attached to a job.
 */
public abstract class JobNode extends LockFreeLinkedListNode implements Incomplete, NodeListHolder {


    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getNodeList() {
        // Null marks a lone node that has no list; NodeList returns itself instead.
        return null;
    }

    public JobSupport job;

    public final JobSupport getJob() {
        return this.job;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + "[job@" + DebugStringsKt.getHexAddress(getJob()) + ']';
    }



    /**
     * If this node is the job's whole state, that state is swapped for EMPTY_ACTIVE, retrying on
     * contention. If the state holds a node list, this node is unlinked from it instead. Any other
     * state needs nothing done.
     */
    @Override
    public void dispose() {
        // Removes this node from the state of its job
        JobSupport job = getJob();
        Object state;
        do {
            state = job.getState();
            if(!(state instanceof JobNode))
            {
                // EMPTY_ACTIVE and EMPTY_NEW are not NodeListHolder, so an empty state is left as
                // it is.
                if (state instanceof NodeListHolder && ((NodeListHolder)state).getNodeList() != null) {
                    remove();
                }
                return;
            }
            // Another node is the whole state, so this one has nothing to detach from.
            if ((state != this)){
                return;
            }
        } while (!JobSupport.UPDATER.compareAndSet(job, state, JobStates.EMPTY_ACTIVE));
    }
}
