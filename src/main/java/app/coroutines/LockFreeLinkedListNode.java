/*
 * Keeps a reference to the NodeList that added it, which remove follows to unlink itself.
 */
package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

/**
 * Node kept in a job's state, either alone or in the state's node list.
 */
public abstract class LockFreeLinkedListNode implements DisposableHandle {
    /**
     * Set by NodeList.add and never cleared here.
     */
    NodeList nodeList;

    /**
     * Unlinks this node from the list it was added to, if any.
     */
    public void remove() {
        NodeList list = nodeList;
        if (list != null) {
            list.nodes.remove(this);
        }
    }
}
