/*
 * Drives the shadow ConnectivityManager to take the device on and off line, before and after
 * MainActivity or XMLViewerActivity starts, and checks that each screen shows the banner when
 * online and the not-accessed snackbar when offline. online() sets the active network and, when
 * asked, calls every registered network callback, then drains the main looper so posted UI work
 * has run before any assertion. Each test loops over both screens through starts, so one sequence
 * of steps covers both.
 */
package edy.app.xmlviewer.views.activities

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo.DetailedState
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import edy.app.xmlviewer.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import xmlvalidation.ActionHandler

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Shadow of the app's ConnectivityManager; it sets the active network info and exposes the
     * registered callbacks.
     */
    private val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    /** Switches the device's active network; with [tell], the registered callbacks hear of it. */
    private fun online(on: Boolean, tell: Boolean = true) {
        // The last argument is isConnected, so the network reports connected only when on is true;
        // the type is always Wi-Fi.
        manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (on) DetailedState.CONNECTED else DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on))
        // toList takes a snapshot first, so a callback that registers or unregisters while being
        // told does not disturb the loop.
        if (tell) manager.networkCallbacks.toList().forEach {
            val network = ShadowNetwork.newInstance(1)
            if (on) it.onAvailable(network) else it.onLost(network)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun startViewer(): XMLViewerActivity {
        // A small well-formed document written to a temp file and handed over as a file URI in the
        // filepath extra.
        val file = File.createTempFile("doc", ".xml").apply { writeText("<a><b>1</b></a>") }
        val intent = Intent(app, XMLViewerActivity::class.java).putExtra("filepath", Uri.fromFile(file).toString())
        // setup() runs the activity through create, start and resume; idling afterwards lets work
        // posted during that finish.
        return Robolectric.buildActivity(XMLViewerActivity::class.java, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /**
     * ViewModelProvider on the activity returns the instance kept in its store, so this reads the
     * value the activity itself set.
     */
    private fun MainActivity.connected() = ViewModelProvider(this)[ActionHandler::class.java].connected.value

    /**
     * Null when no snackbar is showing, since no view with that id is found then.
     */
    private fun Activity.snackbar() =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The banner is the only child of the visible ads container; MainActivity reports connected. */
    private fun assertBanner(activity: Activity) {
        // The two screens keep their banner under different property names, hence the split by
        // type.
        val (ads, banner) = if (activity is MainActivity) activity.binding.contentLayout.ads to activity.banner.view
            else (activity as XMLViewerActivity).let { it.binding.contentLayout.ads to it.bannerAd.view }
        assertEquals(View.VISIBLE, ads.visibility)
        assertEquals(1, ads.childCount)
        assertSame(banner, ads.getChildAt(0))
        assertEquals("Ad", banner.text.toString())
        if (activity is MainActivity) assertEquals(true, activity.connected())
    }

    /**
     * MainActivity is started with storage access, so it stays on its own screen instead of asking
     * for permission.
     */
    private val starts = listOf<() -> Activity>({ startMain(true) }, ::startViewer)

    @Test
    fun onlineBothScreensShowTheBannerAtBindAndOnReconnect() {
        for (start in starts) {
            // Online before start with no callback told, so the banner must come from the state
            // read when the screen binds.
            online(true, tell = false)
            val atBind = start()
            assertBanner(atBind)
            assertNull(atBind.snackbar())
            // The second screen starts offline and only onAvailable brings it online, so its
            // banner must come from the callback path.
            online(false, tell = false)
            val later = start()
            online(true)
            assertBanner(later)
        }
    }

    @Test
    fun offlineBothScreensShowTheSnackbarAtBindAndOnLoss() {
        val notAccess = app.getString(R.string.internet_not_access)
        for (start in starts) {
            // Offline before start with no callback told, so the snackbar must come from the state
            // read at bind time.
            online(false, tell = false)
            val atBind = start()
            assertEquals(notAccess, atBind.snackbar())
            if (atBind is MainActivity) assertEquals(false, atBind.connected())
            // A screen started online shows no snackbar until onLost reaches it through the
            // callback.
            online(true, tell = false)
            val later = start()
            assertNull(later.snackbar())
            online(false)
            assertEquals(notAccess, later.snackbar())
            if (later is MainActivity) assertEquals(false, later.connected())
        }
    }
}
