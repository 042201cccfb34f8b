/*
 * Builds a chain of WorkManager requests node by node. Each node holds its requests, their ids and
 * the parent nodes it runs after, and allIds collects the ids of every ancestor plus its own. then
 * adds a child node, and combineInternal joins several nodes behind one CombineContinuationsWorker
 * request. Enqueueing and status queries rebuild the chain as WorkManager's own
 * WorkContinuationImpl, parents first, and delegate to it; enqueue does this once and caches the
 * Operation. hasCycles walks the parent links to find a request that is its own prerequisite.
 */
package work;

import androidx.lifecycle.LiveData;
import androidx.work.ArrayCreatingInputMerger;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Logger;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.workers.CombineContinuationsWorker;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WorkContinuationImpl extends WorkContinuation {

    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");

    public final WorkManagerImpl workManagerImpl;
    public final String name;
    public final ExistingWorkPolicy existingWorkPolicy;
    public final List<? extends WorkRequest> work;
    public final List<WorkContinuationImpl> parents;
    /**
     * ids holds only this node's request ids, in list order.
     */
    public final List<String> ids;
    public final List<String> allIds;

    /**
     * operation stays null until the first enqueue and is reused after it; enqueued records that
     * call.
     */
    public Operation operation;
    public boolean enqueued;

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl,
            List<? extends WorkRequest> work) {
        super();

        this.workManagerImpl = workManagerImpl;
        this.name = null;
        this.existingWorkPolicy = ExistingWorkPolicy.KEEP;
        this.work = work;
        this.parents = null;
        this.ids = new ArrayList<>(work.size());
        this.allIds = new ArrayList<>();

        // With no parents, allIds ends up holding the same ids as ids.
        for (int i = 0; i < work.size(); ++i) {

            String id = work.get(i).getStringId();

            this.ids.add(id);
            this.allIds.add(id);

        }
    }

    /** A step that runs after the given parents; allIds holds the parents' allIds, then its own. */
    public WorkContinuationImpl(WorkManagerImpl workManagerImpl,
            List<? extends WorkRequest> work, List<WorkContinuationImpl> parents) {
        this.workManagerImpl = workManagerImpl;
        this.name = null;
        this.existingWorkPolicy = ExistingWorkPolicy.KEEP;
        this.work = work;
        this.parents = parents;
        this.ids = new ArrayList<>(work.size());
        this.allIds = new ArrayList<>();

        for (WorkContinuationImpl parent : parents) {
            this.allIds.addAll(parent.allIds);
        }
        for (WorkRequest request : work) {
            this.ids.add(request.getStringId());
            this.allIds.add(request.getStringId());
        }
    }

    @Override
    public WorkContinuation then(List<OneTimeWorkRequest> work) {
        if (work.isEmpty()) {
            // An empty list adds no node, and the same continuation is returned.
            return this;
        }
        // The new node's only parent is this one, so it runs after all of this node's requests.
        return new WorkContinuationImpl(workManagerImpl, work, Collections.singletonList(this));
    }

    @Override
    protected WorkContinuation combineInternal(List<WorkContinuation> continuations) {
        // The joining request merges its inputs with ArrayCreatingInputMerger, which gathers
        // values from the parents' outputs into arrays.
        OneTimeWorkRequest combinedWork =
                new OneTimeWorkRequest.Builder(CombineContinuationsWorker.class)
                        .setInputMerger(ArrayCreatingInputMerger.class)
                        .build();
        List<WorkContinuationImpl> parents = new ArrayList<>(continuations.size());
        for (WorkContinuation continuation : continuations) {
            // Each continuation must be this class; any other WorkContinuation makes the cast
            // throw ClassCastException.
            parents.add((WorkContinuationImpl) continuation);
        }
        return new WorkContinuationImpl(workManagerImpl,
                Collections.singletonList(combinedWork), parents);
    }

    @Override
    public Operation enqueue() {
        // Only the first call enqueues; later calls return the cached Operation without building a
        // new chain.
        if (!enqueued) {
            operation = toLibraryContinuation().enqueue();
            enqueued = true;
        }
        return operation;
    }

    @Override
    public LiveData<List<WorkInfo>> getWorkInfosLiveData() {
        // Each query converts the whole chain afresh; nothing from an earlier call is reused.
        return toLibraryContinuation().getWorkInfosLiveData();
    }

    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos() {
        return toLibraryContinuation().getWorkInfos();
    }

    /** The same chain as WorkManager's own continuation, which enqueues and queries the work. */
    private androidx.work.impl.WorkContinuationImpl toLibraryContinuation() {
        // A root node keeps libraryParents null; otherwise each parent is converted recursively,
        // before this node, by the same method.
        List<androidx.work.impl.WorkContinuationImpl> libraryParents = null;
        if (parents != null) {
            libraryParents = new ArrayList<>(parents.size());
            for (WorkContinuationImpl parent : parents) {
                libraryParents.add(parent.toLibraryContinuation());
            }
        }
        androidx.work.impl.WorkContinuationImpl continuation =
                new androidx.work.impl.WorkContinuationImpl(workManagerImpl, name,
                        existingWorkPolicy, work, libraryParents);
        // Only this node's own flag is carried to the new copy; the parents converted above carry
        // their own.
        if (enqueued) {
            continuation.markEnqueued();
        }
        return continuation;
    }

    /**
     * Searches depth first through parents. visitedIds holds the ids of the nodes on the current
     * path from the starting node, and a cycle is reported when any of them is also a prerequisite
     * of the node being checked.
     */
    public static boolean hasCycles(
            WorkContinuationImpl continuation,
            Set<String> visitedIds) {

        visitedIds.addAll(continuation.ids);

        Set<String> prerequisiteIds = prerequisitesFor(continuation);
        Iterator<String> visitedIdsIterator = visitedIds.iterator();

        while (visitedIdsIterator.hasNext()) {
            // Example: if a request r sits in both a node and its parent, visitedIds holds r and
            // prerequisiteIds holds r, so true is returned.
            if (prerequisiteIds.contains(visitedIdsIterator.next())) {
                return true;
            }
        }

        List<WorkContinuationImpl> parents = continuation.parents;
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationImpl parent : parents) {
                // The first parent that finds a cycle ends the whole search with true.
                if (hasCycles(parent, visitedIds)) {
                    return true;
                }
            }
        }

        // Backtracking removes this node's ids so that sibling branches see only their own path.
        // Example: with parent A (id a) and child B (id b), the walk checks {b} against {a}, then
        // {b, a} against nothing, and returns false.
        visitedIds.removeAll(continuation.ids);
        return false;
    }

    /**
     * Only the direct parents' ids count, not their allIds; a root node yields an empty set.
     */
    public static Set<String> prerequisitesFor(WorkContinuationImpl continuation) {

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
