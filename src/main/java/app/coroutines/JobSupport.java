package app.coroutines;

import kotlinx.coroutines.DebugStringsKt;

/**
 * Active node attached to a job.
 */
public abstract class JobSupport extends JobNodeBase implements Incomplete, NodeListHolder {


    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getNodeList() {
        return null;
    }

    public LockFreeLinkedListNode list;

    public final LockFreeLinkedListNode getList() {
        return this.list;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this) + "[job@" + DebugStringsKt.getHexAddress(getList()) + ']';
    }



    /**
     * If this node is the job's whole state, that state is swapped for EMPTY_ACTIVE, retrying on
     * contention. If the state holds a node list, this node is unlinked from it instead. Any other
     * state needs nothing done.
     */
    @Override
    public void dispose() {
        // Removes this node from the state of its job
        LockFreeLinkedListNode prev = getList();
        Object obj_;
        do {
            obj_ = prev.getState();
            if(!(obj_ instanceof JobSupport))
            {
                if (obj_ instanceof NodeListHolder && ((NodeListHolder)obj_).getNodeList() != null) {
                    remove();
                }
                return;
            }
            if ((obj_ != this)){
                return;
            }
        } while (!LockFreeLinkedListNode.UPDATER.compareAndSet(prev, obj_, Config.EMPTY_ACTIVE));
    }
}
