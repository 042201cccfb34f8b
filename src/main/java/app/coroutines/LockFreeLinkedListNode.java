package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Job whose state is an empty state, a single node, or a list of nodes, swapped atomically.
 */
public abstract class LockFreeLinkedListNode implements Job {
    public static final AtomicReferenceFieldUpdater<LockFreeLinkedListNode, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_state");

    private volatile Object _state;
    private LockFreeNode parentHandle;

    public LockFreeLinkedListNode(boolean active) {
        _state = active ? Config.EMPTY_ACTIVE : Config.EMPTY_NEW;
    }

    public Object getState() {
        return _state;
    }

    public LockFreeNode getParentHandle() {
        return parentHandle;
    }

    /**
     * Attaches this job to parent; a null parent leaves the handle null.
     */
    protected void initParentJob(Job parent) {
        if (parent != null) {
            parentHandle = parent.attachChild(this);
        }
    }

    /**
     * The first node replaces the empty state; a second one moves both into a node list.
     */
    @Override
    public synchronized LockFreeNode attachChild(Job child) {
        JobNode node = new JobNode(this);
        while (true) {
            Object state = _state;
            if (state instanceof JobSupport) {
                NodeList list = new NodeList();
                list.add((JobSupport) state);
                list.add(node);
                if (UPDATER.compareAndSet(this, state, list)) {
                    return node;
                }
            } else if (state instanceof NodeListHolder) {
                ((NodeListHolder) state).getNodeList().add(node);
                return node;
            } else if (UPDATER.compareAndSet(this, state, node)) {
                return node;
            }
        }
    }

    public boolean handlesException() {
        return true;
    }

    public boolean completesOnCancel() {
        return false;
    }
}
