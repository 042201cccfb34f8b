/*
 * Builds the host's component through createComponent once in onCreate, binds it in onStart and
 * unbinds it in onStop before the superclass stops. The component is therefore bound only while
 * the activity is started.
 */
package app.xmlviewer.listeners

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import network.ComponentHost
import network.MerlinComponent

/**
 * Activity that watches connectivity while it is started, through the component it creates.
 */
abstract class BaseActivity : AppCompatActivity(), ComponentHost {
    lateinit var component: MerlinComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = createComponent()
    }

    override fun onStart() {
        super.onStart()
        component.bind()
    }

    override fun onStop() {
        component.unbind()
        super.onStop()
    }
}
