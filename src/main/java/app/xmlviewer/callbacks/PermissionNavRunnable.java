/*
 * Runs one of two actions picked by the constructor used. On MainActivity it shows an indefinite
 * no-internet snackbar on the ads container. On PermissionFragment it thanks the user with a toast
 * and then navigates. The navigation goes to the viewer when the fragment's filepath argument is
 * usable and to home otherwise.
 */
package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import app.databinding.ActivityMainBinding;
import edy.app.xmlviewer.R;
import edy.app.xmlviewer.views.activities.MainActivity;
import edy.app.xmlviewer.views.fragments.PermissionFragment;
import app.xmlviewer.utils.SnackbarUtils;

public final class PermissionNavRunnable
        implements Runnable {

    public PermissionNavRunnable(
            MainActivity activity) {
        this.kind = 0;
        this.host = activity;
    }

    public PermissionNavRunnable(
            PermissionFragment fragment) {
        this.kind = 1;
        this.host = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final MainActivity activity = (MainActivity) this.host;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An unset binding throws Kotlin's uninitialized-property exception instead of
                // returning null.
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat ads = binding.contentLayout.ads;
                Intrinsics.checkNotNullExpressionValue(ads, "binding.ctt.ads");
                String message = activity.getString(R.string.internet_not_access);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.internet_not_access)");
                // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or
                // replaced.
                SnackbarUtils.show(ads, ads, message, Snackbar.LENGTH_INDEFINITE);
            }
            return;
            default: {
                final PermissionFragment fragment = (PermissionFragment) this.host;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String message = fragment.getString(R.string.war_permission_thanks);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.war_permission_thanks)");
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show();
                // The flag stays true for a null path and for "": a filepath of "" leaves empty
                // true and leads to home.
                boolean empty = true;
                String path = fragment.getArgs().filepath;
                // The "null" test that follows is case-sensitive (ignoreCase is false). So "NULL"
                // still opens the viewer, while "null" and "" go to home.
                if (path != null && path.length() != 0) {
                    empty = false;
                }
                // Only a non-empty path that does not equal the literal "null"
                // opens the viewer; every other case goes to home with an empty Bundle.
                if (!empty && !kotlin.text.StringsKt.equals(fragment.getArgs().filepath, "null", false)) {
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    // The path is read again from the arguments here rather than reused from the
                    // check above.
                    final String filepath = fragment.getArgs().filepath;
                    final Bundle bundle = new Bundle();
                    // The key must be "filepath", because XmlViewerActivityArgs.fromBundle reads
                    // that key and throws when it is absent.
                    bundle.putString("filepath", filepath);
                    navController.navigate(R.id.action_fpermission_to_aviewer, bundle);
                    return;
                }
                final NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                final Bundle bundle = new Bundle();
                // Home is reached with an empty Bundle, so it receives no filepath.
                navController.navigate(R.id.action_fpermission_to_fhome, bundle);
            }
        }
    }

    // 0: MainActivity host, 1: PermissionFragment host
    public final int kind;
    /**
     * Cast in run according to kind; typed as Object so one class serves both hosts.
     */
    public final Object host;
}
