/*
 * Does one of two things on the viewer activity's ads container, chosen by kind. Kind 0 shows an
 * indefinite no-internet snackbar. Any other kind replaces the container's contents with the
 * banner's view. BannerRunnable queues kind 1 on that container after starting the banner load.
 */
package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.snackbar.Snackbar;

import app.databinding.ActivityViewerBinding;
import ads.BannerAd;
import edy.app.xmlviewer.R;
import edy.app.xmlviewer.views.activities.XMLViewerActivity;
import app.xmlviewer.utils.SnackbarUtils;

public final class XmlViewerRunnable
        implements Runnable {

    public XmlViewerRunnable(
            XMLViewerActivity activity,
            int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final XMLViewerActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityViewerBinding binding = activity.binding;
                // An unset binding throws Kotlin's uninitialized-property exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat ads = binding.contentLayout.ads;
                Intrinsics.checkNotNullExpressionValue(ads, "binding.ctt.ads");
                String message = activity.getString(R.string.internet_not_access);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.internet_not_access)");
                SnackbarUtils.show(ads, ads, message, Snackbar.LENGTH_INDEFINITE);
            }
            return;
            default: {
                final XMLViewerActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityViewerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewGroup viewGroup = binding.contentLayout.ads;
                // Clearing first detaches the banner view if an earlier run added it here. Without
                // this, repeated runs would stack children, and adding a view that still has a
                // parent throws IllegalStateException.
                viewGroup.removeAllViews();
                // A container hidden earlier is shown again.
                viewGroup.setVisibility(View.VISIBLE);
                // The banner is checked only after the container was cleared and shown, so an
                // unset banner throws and leaves the container empty but visible.
                BannerAd banner = activity.bannerAd;
                if (banner == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("banner");
                    throw null;
                }
                viewGroup.addView(banner.view);
            }
        }
    }

    // 0: show the no-internet snackbar, otherwise: attach the banner view
    public final int kind;
    /**
     * Every kind reads this activity's binding, and the default kind also reads its bannerAd.
     */
    public final XMLViewerActivity activity;
}
