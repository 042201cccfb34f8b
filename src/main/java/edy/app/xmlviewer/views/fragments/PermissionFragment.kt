/*
 * Shows the permission screen and, on a button click, checks every permission in
 * RequestedPermissions.all. On Android R and later, a list containing MANAGE_EXTERNAL_STORAGE
 * sends the user to the all-files settings screen, and the result callback decides grant or denial
 * on return. Otherwise a full grant posts a navigation runnable after a short delay, while missing
 * permissions go to permissionLauncher. A denial shows an indefinite snackbar whose OK action
 * launches the same request again.
 */
package edy.app.xmlviewer.views.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import app.databinding.FragmentPermissionBinding
import app.xmlviewer.callbacks.PermissionNavRunnable
import app.xmlviewer.listeners.BaseFragment
import app.xmlviewer.permissions.RequestedPermissions
import app.xmlviewer.utils.SnackbarUtils
import app.xmlviewer.viewmodels.PermissionFragmentArgs
import edy.app.xmlviewer.R
import xmlvalidation.ActionHandler

class PermissionFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentPermissionBinding
    /**
     * Created lazily on the main looper, so it only exists once a grant is reported.
     */
    private val handler: Lazy<Handler> = lazy {
        Handler(
            Looper.getMainLooper()
        )
    }
    private val fragmentArgs: PermissionFragmentArgs by navArgs()
    private val permissionViewModel: ActionHandler by activityViewModels()

    // All-files access is read back once the user returns from its settings screen.
    private val allFilesAccess = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The call needs API 30, and this callback is only launched from the Android R branch of
        // onClick.
        if (Environment.isExternalStorageManager()) onPermissionsGranted()
        else onPermissionsDenied(arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
    }

    override fun onPermissionsDenied(permissions: Array<String>) {
        val activity: Activity = requireActivity()
        val ok = getString(android.R.string.ok)
        val message = getString(R.string.war_permission_enable)
        // The activity must hold a view with id ads that is a ViewGroup, or this cast throws; the
        // snackbar is both placed in and anchored to it.
        val anchor = activity.findViewById<View>(R.id.ads) as ViewGroup
        val snackbar = SnackbarUtils.make(anchor, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(ok) { permissionLauncher.launch(permissions) }
        snackbar.setAnchorView(anchor)
        snackbar.show()
    }

    override fun onPermissionsGranted() {
        try {
            // Navigation is posted 500 ms later rather than run directly, and the runnable
            // receives this fragment.
            handler.value.postDelayed(
                PermissionNavRunnable(
                    this
                ), 500
            )
        } catch (ex: Exception) {
            Toast.makeText(requireContext(), ex.message!!, Toast.LENGTH_LONG).show()
        }
    }

    val args: PermissionFragmentArgs
        get() = fragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_permission, container, false
        )
        binding.run {
            // Binding to the fragment lets observable data in the layout update with its
            // lifecycle.
            lifecycleOwner = this@PermissionFragment
            versionText.text = String.format(getString(R.string.war_version), "1.0.7")
            perButton.setOnClickListener(this@PermissionFragment)
            setClickHandler(permissionViewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.per) {
            var isAllRequestedPermissionsGranted = true
            val permissions = RequestedPermissions.all
            val permissionsToRequest = mutableListOf<String>()
            // Each permission not yet granted is collected; with three requested and two missing,
            // permissionsToRequest holds those two and the flag becomes false.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    isAllRequestedPermissionsGranted = false
                    permissionsToRequest.add(permission)
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val specialPermissions =
                    permissions.filter { it == Manifest.permission.MANAGE_EXTERNAL_STORAGE }.toList()
                // Only matters if RequestedPermissions.all includes MANAGE_EXTERNAL_STORAGE.
                if (specialPermissions.isNotEmpty()) {
                    if (!Environment.isExternalStorageManager()) {
                        try {
                            // Opens the settings page for this package through a package: URI
                            // built from its package name.
                            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION).apply {
                                addCategory(Intent.CATEGORY_DEFAULT)
                                data = Uri.parse(
                                    String.format(
                                        "package:%s", requireContext().packageName
                                    )
                                )
                                allFilesAccess.launch(this)
                            }
                        } catch (ex: Exception) {
                            // If that launch throws, it retries with the general all-files
                            // settings screen, which has no package data.
                            Intent().apply {
                                action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                                allFilesAccess.launch(this)
                            }
                        }


                        // The grant is decided when the user is back from that screen.
                        return
                    } else {
                        // all-files access decides, whatever the other permissions are
                        isAllRequestedPermissionsGranted = true
                    }
                }
            }

            // Reached with no settings round trip: either everything was granted or all-files
            // access is already held.
            if (isAllRequestedPermissionsGranted) {
                onPermissionsGranted()
            } else /* Permission is not granted */ {
                // Only the missing permissions are requested; the launcher's result handling lives
                // in permissionLauncher.
                permissionLauncher.launch(permissionsToRequest.toTypedArray())
            }
        }
    }
}
