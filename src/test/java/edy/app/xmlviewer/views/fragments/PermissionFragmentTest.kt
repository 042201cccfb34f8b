/*
 * Exercises the permission screen MainActivity shows without storage access, granting access three
 * ways: already allowed when the button is clicked, allowed on the all-files-access settings
 * screen before coming back, or granted through the runtime request that the snackbar action makes
 * after coming back without it. Each way ends with a thanks toast after half a second, followed by
 * the viewer opening with the intent's file or by the home screen.
 */
package edy.app.xmlviewer.views.fragments

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import edy.app.xmlviewer.R
import edy.app.xmlviewer.views.activities.MainActivity
import edy.app.xmlviewer.views.activities.XMLViewerActivity
import edy.app.xmlviewer.views.activities.navController
import edy.app.xmlviewer.views.activities.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.google.android.material.R as M

@RunWith(RobolectricTestRunner::class)
class PermissionFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Replies to the last permission request with the same result for every permission asked, as
     * the system does through onRequestPermissionsResult.
     */
    private fun MainActivity.answer(result: Int) = shadowOf(this).lastRequestedPermission.let {
        onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { result })
    }

    /**
     * Grants access through the same app op that startMain sets.
     */
    private fun allowAllFilesAccess() = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)

    private fun after500msThanks() {
        // The thanks toast is delayed, so the looper is advanced 500 ms before its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(app.getString(R.string.war_permission_thanks), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun showsVersionAndAGrantedClickOpensTheFile() {
        // Denied at start, so the permission screen shows, carrying this file URI.
        val activity = startMain(false, Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/a.xml"), app, MainActivity::class.java))
        assertEquals("Version 1.0.7", activity.findViewById<TextView>(R.id.ver).text.toString())
        // Access is already allowed when the button is clicked.
        allowAllFilesAccess()
        activity.findViewById<View>(R.id.per).performClick()
        after500msThanks()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(XMLViewerActivity::class.java.name, next.component!!.className)
        assertEquals("file:///sdcard/a.xml", next.getStringExtra("filepath"))
    }

    /**
     * The click must have opened the system all-files-access screen for a result.
     */
    private fun MainActivity.backFromAccessScreen(granted: Boolean) = shadowOf(this).nextStartedActivityForResult.let {
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, it.intent.action)
        assertNull(shadowOf(this).lastRequestedPermission) // nothing is asked before the user is back
        if (granted) allowAllFilesAccess()
        // The result code is RESULT_CANCELED either way, so only the app op can tell the screen
        // whether access was given.
        shadowOf(this).receiveResult(it.intent, Activity.RESULT_CANCELED, null)
    }

    @Test
    fun accessGrantedOnItsScreenIsReadOnReturn() {
        val activity = startMain(false)
        activity.findViewById<View>(R.id.per).performClick()
        activity.backFromAccessScreen(true)
        after500msThanks()
        assertEquals(R.id.fhome, activity.navController().currentDestination!!.id)
    }

    @Test
    fun missingAccessIsAskedForAndTheResultDecides() {
        val activity = startMain(false)
        activity.findViewById<View>(R.id.per).performClick()
        activity.backFromAccessScreen(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // indefinite: still shown
        val text = activity.window.decorView.findViewById<TextView>(M.id.snackbar_text)
        assertEquals(app.getString(R.string.war_permission_enable), text.text.toString())
        // Clicking the action makes the runtime request that answer() replies to below.
        activity.window.decorView.findViewById<View>(M.id.snackbar_action).performClick()
        assertEquals(listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // The app op is still not allowed here, so the granted answer alone leads on to thanks and
        // home.
        activity.answer(PackageManager.PERMISSION_GRANTED)
        after500msThanks()
        assertEquals(R.id.fhome, activity.navController().currentDestination!!.id)
    }
}
