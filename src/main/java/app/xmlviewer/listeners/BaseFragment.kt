/*
 * Registers a multiple-permission request while the fragment is constructed and routes its result
 * to ViewerCallbacks over this fragment. The cast makes any subclass other than a
 * PermissionFragment throw during construction.
 */
package app.xmlviewer.listeners

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import edy.app.xmlviewer.views.fragments.PermissionFragment

/**
 * Fragment that asks for permissions; the result reaches onPermissionsGranted or
 * onPermissionsDenied.
 */
abstract class BaseFragment : Fragment() {
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ViewerCallbacks(this as PermissionFragment)
    )

    abstract fun onPermissionsGranted()

    abstract fun onPermissionsDenied(permissions: Array<String>)
}
