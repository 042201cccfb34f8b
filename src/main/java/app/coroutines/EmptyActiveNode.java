package app.coroutines;

/**
 * Completable job that handles exceptions if a job reached through its chain of parent handles does.
 */
public class EmptyActiveNode extends LockFreeLinkedListNode implements CompletableJob {
    /**
     * Whether this job handles exceptions, taken from the first ancestor in the chain that does.
     */
    public final boolean empty;

    /**
     * Walks from the parent handle up through each job's list until one handles exceptions. It
     * stops with false at the first handle that is not a JobNode, including a null handle.
     */
    public EmptyActiveNode(Job parent){
        super(true);
        this.initParentJob(parent);

        JobNode jobNode;

        boolean res = false;
        LockFreeNode lockfree = getParentHandle();

        if(lockfree instanceof JobNode)
        {
            jobNode = (JobNode)lockfree;
        }
        else {
            jobNode = null;
        }

        if(jobNode != null)
        {
            while(true){

                LockFreeLinkedListNode activeList = jobNode.getList();
                if(activeList.handlesException()){
                    res = true;
                    break;
                }

                LockFreeNode lockfree2 = activeList.getParentHandle();
                if (((lockfree2 instanceof JobNode)))
                {
                    jobNode = (JobNode)lockfree2;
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

            this.empty = res;
    }

    @Override
    public boolean completesOnCancel() {
        return true;
    }

    @Override
    public boolean handlesException() {
        return empty;
    }
}
