package app.coroutines;

/**
 * A job state that may keep its nodes in a list.
 */
public interface NodeListHolder {

    /**
     * Returns the list of nodes, or null when there is none.
     */
    NodeList getNodeList();

}
