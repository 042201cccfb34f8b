package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Job whose state is an empty state, a single node, or a list of nodes, swapped atomically.
 */
public abstract class JobSupport implements Job {
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "_state");

    private volatile Object _state;
    private DisposableHandle parentHandle;

    public JobSupport(boolean active) {
        _state = active ? JobStates.EMPTY_ACTIVE : JobStates.EMPTY_NEW;
    }

    public Object getState() {
        return _state;
    }

    public DisposableHandle getParentHandle() {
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
    public synchronized DisposableHandle attachChild(Job child) {
        ChildHandleNode node = new ChildHandleNode(this);
        while (true) {
            Object state = _state;
            if (state instanceof JobNode) {
                NodeList list = new NodeList();
                list.add((JobNode) state);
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
