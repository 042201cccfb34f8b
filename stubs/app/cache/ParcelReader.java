package app.cache;

import android.os.ParcelFileDescriptor;

// Stand-in for the ad SDK's parcel kept in a file descriptor (not served): its value is read once.
public final class ParcelReader {
    public boolean pending = true;
    public ParcelFileDescriptor descriptor;
    public Object value;

    public ParcelReader(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
