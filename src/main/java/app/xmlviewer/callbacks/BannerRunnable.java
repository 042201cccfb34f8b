/*
 * Runs the second step of showing a banner ad on one of two activities. The constructor used fixes
 * the kind and the host. run loads the host's banner and then queues a follow-up runnable on the
 * host's ads container. Unset banner or binding properties throw Kotlin's uninitialized-property
 * exception.
 */
package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import ads.BannerAd;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityViewerBinding;
import edy.app.xmlviewer.views.activities.MainActivity;
import edy.app.xmlviewer.views.activities.XMLViewerActivity;

public final class BannerRunnable
        implements Runnable {

    public BannerRunnable(
            MainActivity activity) {
        this.kind = 0;
        this.host = activity;
    }

    public BannerRunnable(
            XMLViewerActivity activity) {
        this.kind = 1;
        this.host = activity;
    }

    @Override
    public final void run() {
        // Only the constructors set kind, to 0 or 1, so the default branch handles the
        // XMLViewerActivity host.
        switch (this.kind) {
            case 0: {
                final MainActivity activity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BannerAd banner = activity.banner;
                if (banner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                // The banner is loaded before the follow-up is queued, so the load has started by
                // the time the follow-up runs.
                banner.load();
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // View.post runs the runnable on the main thread once the view's queued work is
                // reached.
                binding.contentLayout.ads.post(new AdsRunnable(activity));
            }
            return;
            default: {
                final XMLViewerActivity activity = (XMLViewerActivity) this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BannerAd banner = activity.bannerAd;
                if (banner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                banner.load();
                ActivityViewerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Kind 1 reaches XmlViewerRunnable's default branch, which empties the ads
                // container, makes it visible and adds the banner's view.
                binding.contentLayout.ads.post(
                        new XmlViewerRunnable(
                                activity,
                                1));
            }
        }
    }

    // 0: MainActivity host, 1: XMLViewerActivity host
    public final int kind;
    /**
     * Typed as Object so one class serves both hosts; run casts it according to kind.
     */
    public final Object host;
}
