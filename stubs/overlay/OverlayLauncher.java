package overlay;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

// Stand-in for the ad SDK's overlay launcher (not served): shows nothing; keeps the last overlay it was given.
public final class OverlayLauncher {
    public static AdOverlayInfoParcel last;

    private OverlayLauncher() {
    }

    public static void launch(Context context, AdOverlayInfoParcel overlay, boolean newTask) {
        last = overlay;
    }
}
