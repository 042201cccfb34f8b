/*
 * Hosts the app's navigation. On a fresh launch it checks the requested permissions and the OS
 * level, then picks the start screen: the permission screen, home, or the viewer with the opened
 * file's path. It may also show a compatibility toast. It builds a network monitor component whose
 * callbacks set the view model's connected flag and post banner or permission-navigation
 * runnables. The activity registers itself for these callbacks in onResume.
 */
package edy.app.xmlviewer.views.activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

import ads.BannerAd
import app.databinding.ActivityMainBinding
import app.xmlviewer.permissions.RequestedPermissions
import app.xmlviewer.callbacks.BannerRunnable
import app.xmlviewer.callbacks.PermissionNavRunnable
import app.xmlviewer.listeners.BaseActivity
import xmlvalidation.ActionHandler

import edy.app.xmlviewer.R

import network.ConnectListener
import network.Holder
import network.BindCallbackManager
import network.ComponentHost
import network.Defaults
import network.DisconnectCallbackManager
import network.NetworkState
import network.DisconnectListener
import network.ConnectCallbackManager
import network.MerlinComponent
import network.NetworkValidator
import network.NetworkMonitor
import network.Registrar
import network.BindListener

class MainActivity : BaseActivity(), ComponentHost, ConnectListener, DisconnectListener, BindListener {

    /**
     * Created on first use; it makes BannerRunnable run on the main thread whatever thread calls
     * onConnect.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    lateinit var banner: BannerAd
    lateinit var binding : ActivityMainBinding
    /**
     * connected is updated with postValue, which may be called from a background thread.
     */
    private val viewModel: ActionHandler by viewModels()

    /**
     * Builds three Holder and CallbackManager pairs, then passes the managers, the Defaults.PING
     * endpoint and the validator to NetworkMonitor.
     */
    override fun createComponent(): MerlinComponent {
        val validator = NetworkValidator()
        val connectHolder = Holder()
        val connectCallbackManager = ConnectCallbackManager(connectHolder)
        val disconnectHolder = Holder()
        val disconnectCallbackManager = DisconnectCallbackManager(disconnectHolder)
        val bindHolder = Holder()
        val bindCallbackManager = BindCallbackManager(bindHolder)
        val endpoint = Defaults.PING
        val merlin = NetworkMonitor(this, connectCallbackManager, disconnectCallbackManager,bindCallbackManager,endpoint,validator)
        // Each Holder goes both to its checker and to the registrar, so both sides hold the
        // same object.
        val registrar = Registrar(connectHolder, disconnectHolder,bindHolder)

        return MerlinComponent(merlin, registrar)
    }

    override fun onConnect() {
        viewModel.connected.postValue(true)
        mainHandler.post(BannerRunnable(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies before any view is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        banner = BannerAd(this, getString(R.string.key_adview))
        setSupportActionBar(binding.toolbar)
        // These three destinations count as top level, so the toolbar shows no Up button on them.
        val appBarConfiguration = AppBarConfiguration(setOf(R.id.fpermission,R.id.fhome,R.id.aviewer))
        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_host) as NavHostFragment
        val navGraph = navHost.navController
            .navInflater.inflate(R.xml.nav_graph)
        // On recreation the start-destination choice and the toast are skipped, so the warning
        // shows only on a fresh launch.
        if (savedInstanceState == null) {
            // Below API 23 permissions are granted at install, so the check yields true.
            val permissionsGranted: Boolean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val requestedPermissions = RequestedPermissions.all
                    // count the leading run of granted permissions, storage manager access excluded
                    val grantedCount = requestedPermissions
                        .filter { it != Manifest.permission.MANAGE_EXTERNAL_STORAGE }
                        .takeWhile {
                            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
                        }
                        .size
                    // Example: with READ, WRITE and MANAGE requested and READ and WRITE granted,
                    // grantedCount is 2. With storage manager access on API 30 or higher this
                    // becomes 3, which equals the size, so the result is true; without that access
                    // it stays at 2 and the result is false.
                    val storageManagerPermissions = requestedPermissions
                        .filter { it == Manifest.permission.MANAGE_EXTERNAL_STORAGE }
                    (if (storageManagerPermissions.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                        Environment.isExternalStorageManager()
                    ) grantedCount + 1 else grantedCount) == requestedPermissions.size
                }
                else true
            // Stays null unless the user should be told that opening a file is not supported on
            // this OS level.
            val warningRes: Int? = if (permissionsGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (intent.data == null) {
                        navGraph.setStartDestination(R.id.fhome)
                        navHost.navController
                            .setGraph(navGraph, null)
                        null
                    } else {
                        // A file was opened: the viewer becomes the start screen and receives the
                        // intent URI as its filepath argument.
                        navGraph.setStartDestination(R.id.aviewer)
                        navHost
                            .navController
                            .setGraph(navGraph, bundleOf(Pair("filepath", intent.data.toString())))
                        null
                    }
                } else {
                    // Below API 29 the graph always starts at home; an opened file only triggers
                    // the warning.
                    navGraph.setStartDestination(R.id.fhome)
                    navHost.navController
                        .setGraph(navGraph, null)
                    if (intent.data == null) {
                        null
                    } else R.string.war_selection_compatibility

                }
            } else {
                // With permissions missing the permission screen starts. On API 29 or higher the
                // intent data goes along as arg_intent, and the string template turns absent data
                // into the text "null".
                navGraph.setStartDestination(R.id.fpermission)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    navHost.navController
                        .setGraph(navGraph, bundleOf(Pair("arg_intent", "${intent.data}")))
                    null
                } else {
                    navHost.navController
                        .setGraph(navGraph, null)
                    R.string.war_selection_compatibility
                }
            }
            if (warningRes != null) {
                Toast.makeText(
                    this,
                    getString(warningRes),
                    Toast.LENGTH_LONG
                ).apply {
                    show()
                }
            }
        }

        // Runs on every onCreate, recreation included, linking the toolbar's title and Up button
        // to the nav controller.
        NavigationUI.setupWithNavController(
            binding.toolbar,
            navHost
                .navController,
            appBarConfiguration
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // adView may be null, so destroy is called only when an ad view exists.
        banner.adView?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Registers for all three network events on each resume.
        component.registrar.registerConnectable(this)
        component.registrar.registerDisconnectable(this)
        component.registrar.registerBindable(this)
    }

    override fun onDisconnect() {
        viewModel.connected.postValue(false)
        // Any exception from runOnUiThread is caught and ignored, so connected has already been
        // set to false.
        try {
            runOnUiThread(PermissionNavRunnable(this))
        } catch (e: Exception) {
        }
    }

    override fun onBind(state: NetworkState?) {
        // Throws if state is null; any state other than 1 is handled as a disconnect.
        if ((state!!.type == 1).not()) {
            onDisconnect()
        }
    }
}
