package app.xmlviewer.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ActivityMainBinding;
import edy.app.xmlviewer.R;
import edy.app.xmlviewer.views.activities.MainActivity;
import edy.app.xmlviewer.views.fragments.PermissionFragment;
import app.xmlviewer.utils.SnackbarUtils;

/**
 * Kind 0 expects a MainActivity host and kind 1 a PermissionFragment; any kind other than 0 takes
 * the fragment branch.
 */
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
                final int index = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding contentActivityBaseBinding = activity.binding;
                if (contentActivityBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat linearLayoutCompat = contentActivityBaseBinding.contentLayout.ads;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "binding.ctt.ads");
                ActivityMainBinding contentActivityBaseBinding2 = activity.binding;
                if (contentActivityBaseBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayoutCompat linearLayoutCompat2 = contentActivityBaseBinding2.contentLayout.ads;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "binding.ctt.ads");
                String string = activity.getString(R.string.internet_not_access);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_not_access)");
                SnackbarUtils.show(linearLayoutCompat, linearLayoutCompat2, string, -2);
            }
            return;
            default: {
                final PermissionFragment viewModel = (PermissionFragment) this.host;
                final int flag = PermissionFragment.requestCode;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                String message = viewModel.getString(R.string.war_permission_thanks);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.war_permission_thanks)");
                Toast.makeText(viewModel.requireContext(), message, Toast.LENGTH_LONG).show();
                // empty stays true when filepath is null or has zero length.
                boolean empty = true;
                String path = viewModel.getViewModel().filepath;
                if (path != null && path.length() != 0) {
                    empty = false;
                }
                // Only a non-empty path that does not equal the literal "null"
                // opens the viewer; every other case goes to home with an empty Bundle.
                if (!empty && !kotlin.text.StringsKt.equals(viewModel.getViewModel().filepath, "null", false)) {
                    final NavController navController = NavHostFragment.findNavController(viewModel);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    // The path is read again from the view model here rather than reused from the
                    // check above.
                    final String filepath = viewModel.getViewModel().filepath;
                    final Bundle bundle = new Bundle();
                    // "filepath" is the key XmlViewerActivityArgs.fromBundle requires; without it
                    // that method throws IllegalArgumentException.
                    bundle.putString("filepath", filepath);
                    navController.navigate(R.id.action_fpermission_to_aviewer, bundle);
                    return;
                }
                final NavController navController2 = NavHostFragment.findNavController(viewModel);
                Intrinsics.checkNotNullExpressionValue(navController2, "NavHostFragment.findNavController(this)");
                final Bundle bundle2 = new Bundle();
                navController2.navigate(R.id.action_fpermission_to_fhome, bundle2);
            }
        }
    }

    // 0: MainActivity host, 1: PermissionFragment host
    public final int kind;
    public final Object host;
}
