package app.cache;

import android.os.RemoteException;

// Stand-in for the ad SDK's remote ad listener (not served).
public interface RemoteAdListener {
    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAppEvent(String name, String data) throws RemoteException;
}
