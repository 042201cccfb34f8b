package app.cache;

import android.content.Context;
import android.view.View;

// Stand-in for the ad SDK's overlay view tracker (not served): keeps the view it is attached to.
public class OverlayViewTracker {
    public View view;

    public void attach(Context context, View view) {
        this.view = view;
    }
}
