package work;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Holds the current state of an operation.
 */

public class WorkStateHolder implements Operation {
    public final MutableLiveData<Operation.State> mState;
    public final SettableFuture<Operation.State.SUCCESS> mOperationFuture;

    public WorkStateHolder() {
        mState = new MutableLiveData<>();
        mOperationFuture = SettableFuture.create();

        // Start in the initial state
        markState(Operation.IN_PROGRESS);
    }

    /**
     * Every state is set on mState. Success states also go to mOperationFuture.set, and failure
     * states pass their throwable to mOperationFuture.setException. Any other state leaves
     * mOperationFuture untouched.
     */
    public void markState(Operation.State state) {
        mState.postValue(state);
        
        if (state instanceof Operation.State.SUCCESS) {
            mOperationFuture.set((Operation.State.SUCCESS) state);
        } else if (state instanceof Operation.State.FAILURE) {
            mOperationFuture.setException(((Operation.State.FAILURE) state).getThrowable());
        }
    }

    @Override
    public LiveData<Operation.State> getState() {
        return mState;
    }

    @Override
    public ListenableFuture<Operation.State.SUCCESS> getResult() {
        return mOperationFuture;
    }
}
