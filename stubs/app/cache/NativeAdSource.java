package app.cache;

import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;

import dynamic.ObjectHandle;

import java.util.List;

import nativead.AdImage;
import nativead.UnifiedAd;

// Stand-in for the ad SDK's loaded native ad (not served): the remote ad and its local assets.
public class NativeAdSource implements UnifiedAd {
    public RemoteAd remoteAd;
    public List<AdImage> images;
    public AdImage icon;
    public VideoController videoController;

    public interface RemoteAd {
        String getHeadline() throws RemoteException;

        String getBody() throws RemoteException;

        String getCallToAction() throws RemoteException;

        String getAdvertiser() throws RemoteException;

        double getStarRating() throws RemoteException;

        String getStore() throws RemoteException;

        String getPrice() throws RemoteException;

        ObjectHandle getMediaContent() throws RemoteException;

        Object getVideoController() throws RemoteException;
    }
}
