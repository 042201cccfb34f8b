/*
 * Checks the Binder proxies for the dynamite loader interfaces and two helpers. A local Binder
 * plays the remote side: it enforces the interface descriptor, records the transaction code and
 * arguments in seen, and replies with no exception and the result handle's binder. Each proxy must
 * turn that binder back into the same handle. ParcelBinderReader reads a handle from a Parcel and
 * recycles the Parcel, and CipherThreadLocal yields either zero or a cipher.
 */
package app.dynamite;

import static org.junit.Assert.*;
import static java.util.Arrays.asList;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import dynamic.ObjectHandle;
import dynamic.ObjectHandleWrapper;
import java.util.ArrayList;
import java.util.List;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteTest {
    private final List<Object> seen = new ArrayList<>();
    private final ObjectHandle a = new ObjectHandleWrapper("a");
    private final ObjectHandle b = new ObjectHandleWrapper("b");
    private final ObjectHandle result = new ObjectHandleWrapper("r");

    private IBinder remote(String descriptor) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                seen.addAll(asList(code, data.readStrongBinder(), data.readString(), data.readInt(),
                        code == 7 ? data.readLong() : data.dataAvail() > 0 ? data.readStrongBinder() : null));
                reply.writeNoException();
                reply.writeStrongBinder(result.asBinder());
                return true;
            }
        };
    }

    @Test
    public void proxiesWriteArgumentsUnderTheirCodes() throws Exception {
        // The V2 proxy uses the same descriptor with V2 appended.
        String descriptor = "com.google.android.gms.dynamite.IDynamiteLoader";
        DynamiteLoaderProxy proxy = new DynamiteLoaderProxy(remote(descriptor));
        assertSame(result, proxy.createModule(a, "m", 3));
        assertSame(result, proxy.createModuleWithCache(a, "m", 3));
        assertSame(result, proxy.createModuleWithFallback(a, "m", 3, b));
        assertSame(result, proxy.loadModuleWithFlag(a, "m", true, 9L));
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(remote(descriptor + "V2"));
        assertSame(result, v2.createModuleV2(a, "m", 3, b));
        assertSame(result, v2.createModuleV2WithCache(a, "m", 3, b));
        // Each call adds five entries. createModule uses code 2, createModuleWithCache 4,
        // createModuleWithFallback 8, and loadModuleWithFlag 7, with true written as 1 and then
        // the long 9. The V2 calls use codes 2 and 3 and both pass b.
        assertEquals(asList(2, a, "m", 3, null, 4, a, "m", 3, null, 8, a, "m", 3, b, 7, a, "m", 1, 9L,
                2, a, "m", 3, b, 3, a, "m", 3, b), seen);
    }

    @Test
    public void parcelBinderReaderReadsAndRecycles() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(a.asBinder());
        parcel.setDataPosition(0);
        assertSame(a, ParcelBinderReader.readObjectHandle(parcel));
        // A data size of 0 shows the Parcel was recycled after the read.
        assertEquals(0, parcel.dataSize());
    }

    @Test
    public void cipherThreadLocalGivesZeroOrCipher() {
        // Built with 0, the thread local's initial value is the Long 0; built with 1, it is an
        // AES/CTR cipher without padding.
        assertEquals(0L, new CipherThreadLocal(0).get());
        assertEquals("AES/CTR/NOPADDING", ((Cipher) new CipherThreadLocal(1).get()).getAlgorithm());
    }
}
