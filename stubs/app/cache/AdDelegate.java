package app.cache;

import android.os.RemoteException;

// Stand-in for the ad SDK's native ad view delegate (not served).
public interface AdDelegate {
    void setMediaContent(Object mediaContent) throws RemoteException;
}
