package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Stand-in for the ad SDK's object wrapper interface (not served): a binder that carries an object.
public interface ObjectHandle extends IInterface {
    abstract class Stub extends Binder implements ObjectHandle {
        private static final String DESCRIPTOR = "dynamic.ObjectHandle";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ObjectHandle asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ObjectHandle) {
                return (ObjectHandle) local;
            }
            return () -> binder;
        }
    }
}
