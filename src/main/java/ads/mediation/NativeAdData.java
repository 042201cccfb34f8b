/*
 * Copies a native ad's assets into plain fields once, in the constructor, from a NativeAdSource.
 * Text fields, rating, media content and the video controller are read over binder from remoteAd.
 * Each read has its own try block, so a RemoteException leaves only that field at its default and
 * the others are still filled. Images and the icon come from local fields of the source, and no
 * remote call is made for them.
 */
package ads.mediation;

import android.os.Bundle;
import android.os.RemoteException;

import app.cache.NativeAdSource;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.util.client.AdLog;

import dynamic.ObjectHandle;
import dynamic.ObjectHandleWrapper;

import java.util.List;

import nativead.AdImage;
import nativead.UnifiedAd;

public final class NativeAdData {
    public VideoController videoController;
    public String headline = null;
    public List<AdImage> images = null;
    public String body = null;
    public AdImage icon = null;
    public String callToAction = null;
    public Double starRating = null;
    public String store = null;
    public String price = null;
    public String advertiser = null;
    /**
     * Starts as an empty Bundle; the constructor adds nothing to it.
     */
    public Bundle extras = new Bundle();
    public boolean overrideImpressionRecording = false;
    public boolean overrideClickHandling = false;
    public Object mediaContent = null;

    public NativeAdData(UnifiedAd unifiedAd) {
        // The UnifiedAd must be a NativeAdSource, or this cast throws.
        NativeAdSource source = (NativeAdSource) unifiedAd;
        try {
            this.headline = source.remoteAd.getHeadline();
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        this.images = source.images;
        try {
            this.body = source.remoteAd.getBody();
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        this.icon = source.icon;
        try {
            this.callToAction = source.remoteAd.getCallToAction();
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        try {
            this.advertiser = source.remoteAd.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        try {
            // Example: a remote value of -1.0 leaves starRating null, while 4.5 becomes Double
            // 4.5.
            double rating = source.remoteAd.getStarRating();
            // -1 means no rating is available
            if (rating != -1.0d) {
                this.starRating = Double.valueOf(rating);
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        try {
            this.store = source.remoteAd.getStore();
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        try {
            this.price = source.remoteAd.getPrice();
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        try {
            // If the remote side returns no handle, mediaContent stays null and unwrap is not
            // called.
            ObjectHandle handle = source.remoteAd.getMediaContent();
            if (handle != null) {
                this.mediaContent = ObjectHandleWrapper.unwrap(handle);
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        // Both flags are always set here. NativeAdForwarder only forwards impressions and clicks
        // for a plain native ad when these are true.
        this.overrideImpressionRecording = true;
        this.overrideClickHandling = true;
        try {
            // The remote controller is attached only when the remote ad has one. The local
            // controller is assigned below in every case, even when this call fails.
            if (source.remoteAd.getVideoController() != null) {
                source.videoController.setRemoteController(source.remoteAd.getVideoController());
            }
        } catch (RemoteException e) {
            AdLog.warn("Exception occurred while getting video controller", e);
        }
        this.videoController = source.videoController;
    }
}
