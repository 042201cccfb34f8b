/*
 * Creates a job under an optional parent and settles, once in the constructor, whether it handles
 * exceptions by walking up ChildHandleNode handles. The answer is stored in a final field, so
 * later changes along the chain are not reflected.
 */
package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

/**
 * Completable job that handles exceptions if a job reached through its chain of parent handles does.
 */
public class JobImpl extends JobSupport implements CompletableJob {
    /**
     * Whether this job handles exceptions, taken from the first ancestor in the chain that does.
     */
    public final boolean handlesException;

    /**
     * Walks from the parent handle up through each job's list until one handles exceptions. It
     * stops with false at the first handle that is not a ChildHandleNode, including a null handle.
     */
    public JobImpl(Job parent){
        super(true);
        // The walk reads getParentHandle, so it must come after initParentJob.
        this.initParentJob(parent);

        ChildHandleNode jobNode;

        boolean handles = false;
        DisposableHandle parentHandle = getParentHandle();

        if(parentHandle instanceof ChildHandleNode)
        {
            jobNode = (ChildHandleNode)parentHandle;
        }
        else {
            jobNode = null;
        }

        if(jobNode != null)
        {
            while(true){

                JobSupport parentJob = jobNode.getJob();
                // Example: parent A does not handle exceptions but A's parent B does. The first
                // pass checks A and follows A's handle to B, and the second pass stops with true.
                if(parentJob.handlesException()){
                    handles = true;
                    break;
                }

                DisposableHandle nextHandle = parentJob.getParentHandle();
                if (((nextHandle instanceof ChildHandleNode)))
                {
                    jobNode = (ChildHandleNode)nextHandle;
                }
                else
                {
                    jobNode = null;
                }
                if (jobNode == null) {
                    break;
                }
            }

        }

            this.handlesException = handles;
    }

    @Override
    public boolean completesOnCancel() {
        return true;
    }

    @Override
    public boolean handlesException() {
        // Returns the stored result without walking the chain again.
        return handlesException;
    }
}
