/*
 * Starts MainActivity with storage access so the home fragment shows, then checks its version text
 * and that setting the shared ActionHandler's connected value switches the status text between
 * online and offline.
 */
package edy.app.xmlviewer.views.fragments

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import edy.app.xmlviewer.R
import edy.app.xmlviewer.views.activities.startMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import xmlvalidation.ActionHandler

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun showsVersionAndTheConnectivityState() {
        val activity = startMain(true)
        assertEquals("Version 1.0.7", activity.findViewById<TextView>(R.id.ver).text.toString())
        val connected = ViewModelProvider(activity)[ActionHandler::class.java].connected
        for ((state, text) in listOf(true to R.string.status_online, false to R.string.status_offline)) {
            // Setting the value and then idling lets the fragment's observer update the view
            // before it is read.
            connected.value = state
            ShadowLooper.idleMainLooper()
            assertEquals(activity.getString(text), activity.findViewById<TextView>(R.id.sta).text.toString())
        }
    }
}
