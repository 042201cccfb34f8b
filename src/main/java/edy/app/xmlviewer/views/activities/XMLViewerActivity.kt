/*
 * Shows an XML document, chosen through navigation arguments, in a WebView, and ties parse
 * results, ads and connectivity events together. onCreate restores or creates the model and
 * configures the WebView. It then opens the file's input stream and launches the validation
 * routine in the view model's scope, and results return through observers on resultLiveData.
 * setClient adds a second observer carrying a WebViewClient, and renderModel posts the page load
 * onto the WebView. Listeners for the component built in createComponent are registered in
 * onResume, and model and interstitialShowing survive recreation through the saved-state bundle.
 */
package edy.app.xmlviewer.views.activities

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.navArgs
import ads.BannerAd
import ads.InterstitialAd
import app.xmlviewer.listeners.BaseActivity
import app.xmlviewer.listeners.ViewerCallbacks
import app.xmlviewer.callbacks.BannerRunnable
import app.xmlviewer.callbacks.AdsRunnable
import app.xmlviewer.callbacks.WebLoadRunnable
import app.xmlviewer.callbacks.XmlModelObserver
import app.xmlviewer.callbacks.XmlViewerActivityArgs
import app.xmlviewer.callbacks.XmlViewerRunnable
import app.databinding.ActivityViewerBinding
import edy.app.xmlviewer.R
import edy.app.xmlviewer.models.XMLModel
import java.io.File
import kotlinx.coroutines.launch
import network.ComponentHost
import network.ConnectListener
import network.NetworkValidator
import network.DisconnectCallbackManager
import network.Defaults
import network.DisconnectListener
import network.Holder
import network.BindCallbackManager
import network.MerlinComponent
import network.ConnectCallbackManager
import network.NetworkMonitor
import network.NetworkState
import network.Registrar
import network.BindListener
import app.xmlviewer.prefs.PreferencesStore
import app.xmlviewer.web.XmlViewerCallbacks
import app.xmlviewer.web.XmlViewerFragment
import xmlvalidation.ActionHandler
import xmlvalidation.xmlValidationRoutine

/** This activity shows the XML file in a WebView. It sets up the banner and
 interstitial ads, the toolbar and the WebView, starts parsing the file in the
 view model and reacts to network state changes. */
class XMLViewerActivity : BaseActivity(), ConnectListener, DisconnectListener, BindListener, ComponentHost, XmlViewerCallbacks  {
  /**
   * Held as a Lazy object rather than a delegate, so callers read it through value; the store is
   * fetched only on first access.
   */
  val preferences = lazy { PreferencesStore.getInstance(this) }
  /**
   * Bound to the main looper, so anything posted here runs on the UI thread whatever thread the
   * caller is on.
   */
  val mainHandler: Handler by lazy {Handler(Looper.getMainLooper()) }
  val fileArgs: XmlViewerActivityArgs by navArgs()
  /**
   * Scoped to this activity, so the same ActionHandler and its LiveData outlive configuration
   * changes.
   */
  private val xmlViewModel: ActionHandler by viewModels()

  lateinit var model: XMLModel

  var taskFragment: XmlViewerFragment? = null

  lateinit var binding: ActivityViewerBinding

  lateinit var bannerAd: BannerAd

  lateinit var interstitialAd: InterstitialAd

  /**
   * Starts at -1 on a fresh launch; after recreation it takes the saved value, or 0 if the key is
   * missing.
   */
  var interstitialShowing = -1

  override fun createComponent(): MerlinComponent {
    val validator = NetworkValidator()
    // Each callback manager gets its own holder; the same holders are grouped for the component
    val connectHolder = Holder()
    val connectCallbackManager = ConnectCallbackManager(connectHolder)
    val disconnectHolder = Holder()
    val disconnectCallbackManager = DisconnectCallbackManager(disconnectHolder)
    val bindHolder = Holder()
    val bindCallbackManager = BindCallbackManager(bindHolder)
    // The monitor receives the three managers together with Defaults.PING and the validator; the
    // returned component exposes the registrar used in onResume.
    val merlin = NetworkMonitor(this, connectCallbackManager, disconnectCallbackManager, bindCallbackManager, Defaults.PING, validator)
    return MerlinComponent(merlin, Registrar(connectHolder, disconnectHolder, bindHolder))
  }

  override fun setClient(client: WebViewClient?) {
    // Each call adds another lifecycle-bound observer, on top of the ViewerCallbacks observer
    // added in onCreate.
    xmlViewModel.resultLiveData.observe(this, XmlModelObserver(this@XMLViewerActivity, client))
    try {
      mainHandler.post(AdsRunnable(this))
    } catch (e: Exception) {
    }
  }

  override fun showError(message: String?) {
    Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
  }

  override fun onConnect() {
    // Posting through mainHandler moves BannerRunnable onto the UI thread even when the monitor
    // calls back from another thread.
    mainHandler.post(BannerRunnable(this))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflate the layout
    binding = DataBindingUtil.setContentView(this, R.layout.activity_viewer)
    binding.apply {
      // Lets LiveData bound in the layout update only while this activity is active.
      setLifecycleOwner(this@XMLViewerActivity) }


    if (savedInstanceState != null) {
      model = savedInstanceState.getSerializable("KEY_MODEL_XML") as XMLModel
      // The model comes back by a cast from the serialized bundle entry, using the key written in
      // onSaveInstanceState.
      interstitialShowing = savedInstanceState.getInt("KEY_INTERSTITIAL_SHOWING", 0)
    } else {
      model = XMLModel()
    }

    bannerAd = BannerAd(this@XMLViewerActivity, getString(R.string.key_adview))
    interstitialAd = InterstitialAd(this@XMLViewerActivity, getString(R.string.key_interstitial))

    this.setSupportActionBar(binding.toolbar)

    val webView = binding.contentLayout.webView
    if (webView != null) {
      val settings = webView.settings
      // JavaScript and DOM storage are enabled, and overview mode with a wide viewport scales the
      // page to the screen width.
      settings.setJavaScriptEnabled(true)
      settings.setDomStorageEnabled(true)
      settings.setLoadWithOverviewMode(true)
      settings.setUseWideViewPort(true)
      // Content is always loaded fresh rather than from the cache.
      settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
      settings.setSupportMultipleWindows(true)
    }
    if (webView != null) {
      val settings = webView.settings
      // Pinch zoom stays available while the on-screen zoom buttons are hidden.
      settings.setBuiltInZoomControls(true)
      settings.setDisplayZoomControls(false)
      settings.setSupportZoom(true)
    }
    // Set the background to match the app's surface color
    webView.setBackgroundColor(
        ContextCompat.getColor(
            this@XMLViewerActivity.applicationContext,
            R.color.colorSurface
        )
    )

    // Parse the XML file asynchronously in the view model's scope
    val preview = preferences.value.getString(R.string.key_pref_preview)
    val contentResolver = this@XMLViewerActivity.contentResolver
    val filepath = fileArgs.filepath
    val fileUri =
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        Uri.fromFile(File(filepath!!))
      } else Uri.parse(filepath!!)
    // The stream is opened on the UI thread and then handed to the coroutine that reads it.
    val inputStream = contentResolver.openInputStream(fileUri)
    // Runs in viewModelScope, so parsing continues across activity recreation until the view model
    // is cleared.
    xmlViewModel.viewModelScope.launch {
        xmlValidationRoutine(xmlViewModel, inputStream!!, filepath!!, preview)
    }
    xmlViewModel.resultLiveData.observe(this, ViewerCallbacks(this))
  }



  override fun onDestroy() {
    super.onDestroy()
    val webView = binding.contentLayout.webView
    if (webView != null) {
      // History and cache are cleared (true also removes disk files) before destroy, because the
      // WebView accepts no calls after destroy.
      webView.clearHistory()
      webView.clearCache(true)
      webView.removeAllViews()
      webView.destroy()
    }
  }

  override fun onPreExecute() {}
  override fun onResume() {
    super.onResume()
    // Registers this activity for connect, disconnect and bind events each time it resumes.
    component.registrar.registerConnectable(this@XMLViewerActivity)
    component.registrar.registerDisconnectable(this@XMLViewerActivity)
    component.registrar.registerBindable(this@XMLViewerActivity)
  }
  override fun onDisconnect() {
    try {
      // runOnUiThread runs the runnable at once on the UI thread, or posts it there from any other
      // thread.
      runOnUiThread(XmlViewerRunnable(this, NO_INTERNET_KIND))
    } catch (e: Exception) {
    }
  }

  override fun onBind(state: NetworkState?) {
    // Any state whose type is not 1 is handled like a disconnect: type 0 posts XmlViewerRunnable,
    // while type 1 does nothing.
    if ((state!!.type == 1).not()) {
      try {
        runOnUiThread(XmlViewerRunnable(this, NO_INTERNET_KIND))
      } catch (e: Exception) {
      }
    }
  }

  fun renderModel(model: XMLModel?, client: WebViewClient?) {
    // Posting to the WebView queues the load on the UI thread.
    binding.contentLayout.webView.post(WebLoadRunnable(this, client, model))
  }

  override fun onProgressUpdate(vararg values: String?) {
    // Only a first value equal to "KEY_WEBVIEW_FINISHED" hides the progress bar; empty or other
    // values leave it visible.
    if (values.isNotEmpty() && values[0]!! == "KEY_WEBVIEW_FINISHED") {
      binding.contentLayout.progressBar.visibility = View.GONE
    }
  }
  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Save your own state now
    outState.putSerializable("KEY_MODEL_XML", model)
    outState.putInt("KEY_INTERSTITIAL_SHOWING", interstitialShowing)
    super.onSaveInstanceState(outState)
  }
  companion object {
    /**
     * Passed to XmlViewerRunnable by both onDisconnect and onBind.
     */
    const val NO_INTERNET_KIND = 0
  }
}
