package app.cache;

import android.content.Context;

// Stand-in for the ad SDK's overlay handler (not served).
public interface OverlayHandler {
    void showOverlay(boolean showTransition, Context context, Callback callback);

    interface Callback {
        void complete();
    }
}
