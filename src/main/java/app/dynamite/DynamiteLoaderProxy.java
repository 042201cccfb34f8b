/*
 * Client-side binder proxy for the dynamite loader interface. Each method writes its arguments
 * into a request parcel in a fixed order and sends it under a transaction code. It then reads one
 * strong binder from the reply and converts it to an ObjectHandle. The argument order and the
 * codes must match what the remote implementation reads, or the call receives garbled input.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.cache.RemoteProxy;

import binder.ParcelWriter;

import dynamic.ObjectHandle;

public final class DynamiteLoaderProxy extends RemoteProxy {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final ObjectHandle createModule(ObjectHandle handle, String name, int version) throws RemoteException {
        Parcel data = obtainData();
        // The handle is written first, then the name, then the version; the remote side reads them
        // in that same order.
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = transact(2, data);
        // Standard AIDL asInterface returns null for a null binder, so a reply without a module
        // gives a null result.
        ObjectHandle result = ObjectHandle.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read, because the returned handle
        // no longer depends on the parcel.
        reply.recycle();
        return result;
    }

    public final ObjectHandle createModuleWithCache(ObjectHandle handle, String name, int version) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = transact(4, data);
        ObjectHandle result = ObjectHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ObjectHandle createModuleWithFallback(ObjectHandle handle, String name, int version, ObjectHandle fallback) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(name);
        data.writeInt(version);
        // The fallback handle comes after the version, which is the only layout difference from
        // the two methods above.
        ParcelWriter.writeStrongInterface(data, fallback);
        Parcel reply = transact(8, data);
        ObjectHandle result = ObjectHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ObjectHandle loadModuleWithFlag(ObjectHandle handle, String name, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(name);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long value.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        // readObjectHandle recycles the reply, so it is not recycled here.
        return ParcelBinderReader.readObjectHandle(transact(7, data));
    }
}
