/*
 * Reads one ObjectHandle and recycles the parcel, so callers must not use or recycle it
 * afterwards.
 */
package app.dynamite;

import android.os.Parcel;

import dynamic.ObjectHandle;

public final class ParcelBinderReader {
    public static ObjectHandle readObjectHandle(Parcel parcel) {
        ObjectHandle handle = ObjectHandle.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return handle;
    }
}
