package work;

import androidx.lifecycle.MutableLiveData;

import m1.m_2;

import x1.c_2;

/**
 * Holds the current state of an operation.
 */

public class WorkStateHolder implements m_2 {
    public final MutableLiveData<m_2.b_2> mState;
    public final c_2<m_2.b_2.c_2> mOperationSuccess;

    public WorkStateHolder() {
        mState = new MutableLiveData<>();
        mOperationSuccess = new c_2<>();

        // Start in the initial state
        dispatch(m_2.b);
    }

    /**
     * Every state is set on mState. Success states also go to mOperationSuccess.k, and failure
     * states pass their a field to mOperationSuccess.l. Any other state leaves mOperationSuccess
     * untouched.
     */
    public void dispatch(m_2.b_2 stateToDispatch) {
        mState.j(stateToDispatch);
        
        if (stateToDispatch instanceof m_2.b_2.c_2) {
            mOperationSuccess.k((m_2.b_2.c_2) stateToDispatch);
        } else if (stateToDispatch instanceof m_2.b_2.a_2) {
            mOperationSuccess.l(((m_2.b_2.a_2) stateToDispatch).a);
        }
    }
}
