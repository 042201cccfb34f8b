package binder;

import android.os.IInterface;
import android.os.Parcel;

// Stand-in for the ad SDK's parcel helper (not served): writes an interface as its binder.
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
