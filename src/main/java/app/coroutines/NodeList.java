/*
 * Keeps nodes in a copy-on-write list, so a node unlinking itself during dispose leaves iterators
 * already taken on their own snapshot.
 */
package app.coroutines;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job state holding several nodes.
 */
public final class NodeList implements Incomplete, NodeListHolder {
    final List<LockFreeLinkedListNode> nodes = new CopyOnWriteArrayList<>();

    public void add(LockFreeLinkedListNode node) {
        // The back-reference is set first, so any listed node can remove itself.
        node.nodeList = this;
        nodes.add(node);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getNodeList() {
        return this;
    }
}
