/*
 * Navigation arguments holding the path read from the bundle's arg_intent entry.
 */
package app.xmlviewer.viewmodels

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the permission screen: the incoming file, passed as "arg_intent" (the text "null"
 * when there is none).
 */
data class PermissionFragmentArgs(@JvmField val filepath: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PermissionFragmentArgs {
            bundle.classLoader = PermissionFragmentArgs::class.java.classLoader
            // A missing key gives the text "null", while a key stored with a null value gives a
            // real null.
            return PermissionFragmentArgs(if (bundle.containsKey("arg_intent")) bundle.getString("arg_intent") else "null")
        }
    }
}
