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
            if (Build.VERSION.SDK_INT <= 32) add(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT >= 30) add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
}
