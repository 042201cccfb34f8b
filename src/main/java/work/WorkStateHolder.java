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
    public final SettableFuture<Operation.State.SUCCESS> mOperationSuccess;

    public WorkStateHolder() {
        mState = new MutableLiveData<>();
        mOperationSuccess = SettableFuture.create();

        // Start in the initial state
        dispatch(Operation.IN_PROGRESS);
    }

    /**
     * Every state is set on mState. Success states also go to mOperationSuccess.set, and failure
     * states pass their throwable to mOperationSuccess.setException. Any other state leaves
     * mOperationSuccess untouched.
     */
    public void dispatch(Operation.State stateToDispatch) {
        mState.postValue(stateToDispatch);
        
        if (stateToDispatch instanceof Operation.State.SUCCESS) {
            mOperationSuccess.set((Operation.State.SUCCESS) stateToDispatch);
        } else if (stateToDispatch instanceof Operation.State.FAILURE) {
            mOperationSuccess.setException(((Operation.State.FAILURE) stateToDispatch).getThrowable());
        }
    }

    @Override
    public LiveData<Operation.State> getState() {
        return mState;
    }

    @Override
    public ListenableFuture<Operation.State.SUCCESS> getResult() {
        return mOperationSuccess;
    }
}
