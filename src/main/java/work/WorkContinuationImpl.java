package work;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import m1.k_2;
import m1.m_2;
import m1.o_2;
import m1.q_2;

/**
 * Holds one step of a work chain with the ids of its work items. This constructor makes a root
 * step with no name and no parents.
 */
public class WorkContinuationImpl extends o_2 {

    public static final String TAG = k_2.e("WorkContinuationImpl");

    public final WorkManagerImpl workManagerImpl;
    public final String name;
    public final int existingWorkPolicy;
    public final List<? extends q_2> work;
    public final List<WorkContinuationImpl> parents;
    public final List<String> ids;
    public final List<String> allIds;

    public m_2 state;
    public boolean enqueued;

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl,
            List<? extends q_2> work) {
        super(0);

        this.workManagerImpl = workManagerImpl;
        this.name = null;
        this.existingWorkPolicy = 2;
        this.work = work;
        this.parents = null;
        // ids and allIds start out equal, in the same order as the work list.
        this.ids = new ArrayList<>(work.size());
        this.allIds = new ArrayList<>();

        for (int i = 0; i < work.size(); ++i) {

            String id = work.get(i).a();

            this.ids.add(id);
            this.allIds.add(id);

        }
    }

    /**
     * Depth-first walk up through the parents. visitedIds holds the ids on the current path, and
     * the result is true when any of them appears among the direct parents' ids.
     */
    public static boolean hasCycles(
            WorkContinuationImpl continuation,
            Set<String> visitedIds) {

        // Own ids are added before the check, so a step that shares an id with one of its parents
        // counts as a cycle.
        visitedIds.addAll(continuation.ids);

        Set<String> prerequisiteIds = getAllPrerequisites(continuation);
        Iterator<String> visitedIdsIterator = visitedIds.iterator();

        while (visitedIdsIterator.hasNext()) {
            if (prerequisiteIds.contains(visitedIdsIterator.next())) {
                return true;
            }
        }

        List<WorkContinuationImpl> parents = continuation.parents;
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationImpl parent : parents) {
                // An early true return leaves the path ids still inside visitedIds.
                if (hasCycles(parent, visitedIds)) {
                    return true;
                }
            }
        }

        // Removing this step's ids on the way back keeps sibling branches from seeing each other's
        // ids.
        visitedIds.removeAll(continuation.ids);
        return false;
    }

    /**
     * Collects only the direct parents' ids, not those of ancestors further up. The set is empty
     * when there are no parents.
     */
    public static Set<String> getAllPrerequisites(WorkContinuationImpl continuation) {

        Set<String> ids = new HashSet<>();
        List<WorkContinuationImpl> parents = continuation.parents;

        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationImpl parent : parents) {
                ids.addAll(parent.ids);
            }
        }

        return ids;
    }
}
