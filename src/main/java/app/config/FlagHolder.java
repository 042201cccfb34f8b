/*
 * Wraps one untyped target, whose type depends on the constructor: a private SharedPreferences
 * file, a NativeAdView, a wrapper's ad, or a ListHolder. Other code also reads target as a String.
 * Each method casts target to the type it expects, so it must be called only on a holder built for
 * that type. readFlag is the exception: it catches any failure and returns false.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.util.Log;

import app.cache.AdDelegate;
import app.cache.MediaContentImpl;

import com.google.android.gms.ads.internal.util.client.AdLog;
import com.google.android.gms.ads.nativead.NativeAdView;

import media.MediaContent;

import java.util.List;

import util.ContextUtils;

import data.ListHolder;

public class FlagHolder {
    public Object target;
    public FlagHolder() {
    }

    public List getItems() {
        return (List)((ListHolder)target).items;
    }

    public void setMediaContent(MediaContent mediaContent) {
        AdDelegate delegate = ((NativeAdView)target).delegate;
        // With no delegate on the view, the call does nothing.
        if (delegate != null) {
            try {
                // A MediaContentImpl or null is passed on to the delegate. Any other MediaContent
                // is only logged and dropped.
                if (mediaContent instanceof MediaContentImpl) {
                    ((MediaContentImpl)mediaContent).getClass();
                } else if (mediaContent != null) {
                    AdLog.debug("Use MediaContent provided by NativeAd.getMediaContent");
                    return;
                }

                delegate.setMediaContent(mediaContent);
            } catch (RemoteException e) {
                // A remote failure is logged and swallowed, so callers never see it.
                AdLog.warn("Unable to call setMediaContent on delegate", e);
            }

        }
    }

    public FlagHolder(Context context) {
        try {
            Context appContext = ContextUtils.applicationContext(context);
            // A null application context leaves target null, so readFlag
            // returns false.
            target = appContext == null ? null : appContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
        } catch (Throwable e) {
            // If getting the preferences fails, target is set to null, so later readFlag calls
            // return false instead of throwing.
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", e);
            target = null;
        }

    }

    public FlagHolder(NativeAdView adView) {
        target = adView;
    }

    public FlagHolder(AdWrapper wrapper) {
        target = wrapper.ad;
    }

    public FlagHolder(ListHolder listHolder) {
        target = listHolder;
    }

    public boolean readFlag(String key) {
        try {
            SharedPreferences preferences = (SharedPreferences)target;
            if (preferences == null) {
                return false;
            } else {
                // A key that is absent reads as false.
                return preferences.getBoolean(key, false);
            }
        } catch (Throwable e) {
            // This also catches a ClassCastException when target is not SharedPreferences, so any
            // error gives false.
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", e);
            return false;
        }
    }
}
