/*
 * Runnable whose work is chosen by the constructor that built it: kind records 0 or 1, and host
 * keeps the activity, which run casts back to match. Kind 0 clears the MainActivity ads container,
 * makes it visible and adds the banner's view; any other kind shows the XMLViewerActivity
 * interstitial.
 */
package app.xmlviewer.callbacks;

import android.view.ViewGroup;

import edy.app.xmlviewer.views.activities.MainActivity;
import edy.app.xmlviewer.views.activities.XMLViewerActivity;

/**
 * Kind 0 attaches the loaded banner to MainActivity's ads container. Kind 1 shows the viewer's
 * interstitial once the page client is set.
 */
public final class AdsRunnable
        implements Runnable {

    public AdsRunnable(
            MainActivity activity) {
        this.kind = 0;
        this.host = activity;
    }

    public AdsRunnable(
            XMLViewerActivity activity) {
        this.kind = 1;
        this.host = activity;
    }

    @Override
    public final void run() {
        // Only the constructors set kind, so the cast in each branch matches the stored host.
        if (this.kind == 0) {
            final MainActivity activity = (MainActivity) this.host;
            ViewGroup viewGroup = activity.binding.contentLayout.ads;
            // The banner ends up the only child, in a visible container.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(ViewGroup.VISIBLE);
            viewGroup.addView(activity.banner.view);
        } else {
            ((XMLViewerActivity) this.host).interstitialAd.show();
        }
    }

    // 0: MainActivity host, 1: XMLViewerActivity host
    public final int kind;
    public final Object host;
}
