/*
 * Provides startMain, which sets the all-files-access app op and starts MainActivity through
 * Robolectric, and navController, which reads the NavHostFragment's controller; the other activity
 * and fragment checks reuse both. The checks here cover application start mapping the stored theme
 * preference to a night mode and initialising MobileAds, and MainActivity routing a VIEW intent
 * either to the permission screen with the data as its argument or, with access, on to
 * XMLViewerActivity.
 */
package edy.app.xmlviewer.views.activities

import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.MobileAds
import edy.app.xmlviewer.R
import edy.app.xmlviewer.views.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** Storage access as the device reports it; the activity is started as the launcher starts it. */
fun startMain(granted: Boolean, intent: Intent? = null): MainActivity {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Adds an external storage directory before the activity starts.
    ShadowEnvironment.addExternalDir("sdcard")
    // Access is set as the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package before
    // setup, so the activity already sees it while starting; MODE_IGNORED means not granted.
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
    )
    // Without an intent, a plain one naming MainActivity, with no action or data, is used.
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent ?: Intent(app, MainActivity::class.java)).setup().get()
    // Runs work posted during start, such as the first navigation, before the activity is
    // returned.
    ShadowLooper.idleMainLooper()
    return activity
}

/**
 * Assumes nav_host holds a NavHostFragment; otherwise the cast throws.
 */
fun MainActivity.navController() =
    (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MyApplication>()

    @Test
    fun appStartAppliesTheStoredThemeAndStartsTheAdService() {
        // The name the default shared preferences file takes: package name plus _preferences.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        val themes = app.resources.getStringArray(R.array.app_theme)
        // themes[2] should give night mode, themes[1] day mode, and any other stored value
        // following the system.
        for ((value, mode) in listOf(themes[2] to AppCompatDelegate.MODE_NIGHT_YES, themes[1] to AppCompatDelegate.MODE_NIGHT_NO,
            "other" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
            prefs.edit().putString(app.getString(R.string.key_pref_theme), value).commit()
            // onCreate is called again for each value so the stored preference is read afresh.
            app.onCreate()
            ShadowLooper.idleMainLooper()
            // value is the failure message, so a mismatch names the preference that failed.
            assertEquals(value, mode, AppCompatDelegate.getDefaultNightMode())
        }
        assertTrue(MobileAds.isInitialized)
    }

    @Test
    fun withoutStorageAccessThePermissionScreenGetsTheIntentData() {
        val data = Uri.parse("content://docs/a.xml")
        // Storage access is denied, so the VIEW intent must lead to the permission screen rather
        // than the viewer.
        val activity = startMain(false, Intent(Intent.ACTION_VIEW, data, app, MainActivity::class.java))
        val entry = activity.navController().currentBackStackEntry!!
        assertEquals(R.id.fpermission, entry.destination.id)
        // The data URI reaches the permission destination as the string argument arg_intent.
        assertEquals(data.toString(), entry.arguments!!.getString("arg_intent"))
        assertTrue(activity.supportActionBar != null)
        assertNull(activity.binding.toolbar.navigationIcon)
    }

    @Test
    fun withStorageAccessHomeOrTheViewerOpens() {
        assertEquals(R.id.fhome, startMain(true).navController().currentDestination!!.id)
        val data = Uri.parse("file:///sdcard/a.xml")
        // With access, MainActivity hands the file on: the next started activity is the viewer
        // with the URI as its filepath extra.
        val activity = startMain(true, Intent(Intent.ACTION_VIEW, data, app, MainActivity::class.java))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(XMLViewerActivity::class.java.name, next.component!!.className)
        assertEquals(data.toString(), next.getStringExtra("filepath"))
    }
}
