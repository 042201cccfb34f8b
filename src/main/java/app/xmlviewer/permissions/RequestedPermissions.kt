/*
 * Builds the list anew on each read from the running SDK level. Levels 30 to 32 get both
 * permissions, and every level gets at least one.
 */
package app.xmlviewer.permissions

import android.Manifest
import android.os.Build

/**
 * The storage permissions the viewer needs on this device: read access up to API 32, all-files
 * access from API 30.
 */
object RequestedPermissions {
    val all: List<String>
        get() = buildList {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) add(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
}
