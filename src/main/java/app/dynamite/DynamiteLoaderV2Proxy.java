/*
 * Binder proxy for the second version of the dynamite loader interface. Both methods write the
 * same four arguments in the same order: handle, name, version, fallback. They differ only in
 * transaction code, 2 or 3. Each reads one ObjectHandle from the reply and recycles the reply
 * parcel.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cache.RemoteProxy;

import binder.ParcelWriter;

import dynamic.ObjectHandle;

public final class DynamiteLoaderV2Proxy extends RemoteProxy {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    public final ObjectHandle createModuleV2(ObjectHandle handle, String name, int version, ObjectHandle fallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(name);
        data.writeInt(version);
        ParcelWriter.writeStrongInterface(data, fallback);
        Parcel reply = transact(2, data);
        ObjectHandle result = ObjectHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ObjectHandle createModuleV2WithCache(ObjectHandle handle, String name, int version, ObjectHandle fallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(name);
        data.writeInt(version);
        ParcelWriter.writeStrongInterface(data, fallback);
        Parcel reply = transact(3, data);
        ObjectHandle result = ObjectHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
