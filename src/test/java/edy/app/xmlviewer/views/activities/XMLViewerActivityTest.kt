/*
 * Runs XMLViewerActivity end to end: openInViewer starts it the way another app would, awaitPage
 * polls until it has loaded a page into its WebView, and finishPage plays the engine's
 * page-finished callback and returns the JavaScript the activity runs then. The checks cover a
 * well-formed file loading index.html and being passed formatted to xmlRefactor, a malformed one
 * loading home.html with its error, each raw line and a highlight call, and recreation keeping the
 * model and the interstitial flag.
 */
package edy.app.xmlviewer.views.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Opens the file as another app would: a VIEW intent to MainActivity, which starts the viewer. */
fun openInViewer(file: File): ActivityController<XMLViewerActivity> {
    val main = startMain(true, Intent(Intent.ACTION_VIEW, Uri.fromFile(file)))
    // Robolectric records but does not launch the activity MainActivity started, so that intent is
    // built into a controller here.
    val viewer = Robolectric.buildActivity(XMLViewerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    awaitPage(viewer.get())
    return viewer
}

/** Runs the main looper until the viewer has asked its WebView for a page. */
fun awaitPage(viewer: XMLViewerActivity) {
    // The page load is awaited by polling: the main looper is idled and the thread sleeps until a
    // URL is recorded, with twenty seconds as the limit.
    val deadline = System.currentTimeMillis() + 20_000
    while (shadowOf(viewer.binding.contentLayout.webView).lastLoadedUrl == null) {
        // Fails with a message instead of hanging when no page is ever loaded.
        check(System.currentTimeMillis() < deadline) { "no page was loaded" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}

/** The WebView engine's part: the page has finished loading. Returns the JavaScript the viewer ran. */
fun finishPage(viewer: XMLViewerActivity): List<String> {
    val webView = viewer.binding.contentLayout.webView
    val calls = mutableListOf<String>()
    // The WebView given to the client records loadUrl instead of loading, so each javascript: URL
    // the client runs is collected without its prefix.
    val engine = object : WebView(viewer) {
        override fun loadUrl(url: String) {
            calls.add(url.removePrefix("javascript:"))
        }
    }
    // Calls the client the activity installed, with the URL it last loaded, as the engine would
    // once the page is done.
    shadowOf(webView).webViewClient.onPageFinished(engine, shadowOf(webView).lastLoadedUrl)
    ShadowLooper.idleMainLooper()
    return calls
}

@RunWith(RobolectricTestRunner::class)
class XMLViewerActivityTest {
    /**
     * Takes the text between the first parenthesis and the last and decodes it as a JSON string,
     * so an escaped \n in the call comes back as a real newline.
     */
    private fun argument(call: String) = Gson().fromJson(call.substringAfter("(").substringBeforeLast(")"), String::class.java)

    private fun file(text: String) = File.createTempFile("doc", ".xml").apply { writeText(text) }

    @Test
    fun wellFormedFileIsShownFormatted() {
        val viewer = openInViewer(file("<a><b>1</b><c/></a>")).get()
        assertEquals("file:///android_asset/app/app/index.html", shadowOf(viewer.binding.contentLayout.webView).lastLoadedUrl)
        val calls = finishPage(viewer)
        // Exactly one call follows the finished page.
        assertEquals(1, calls.size)
        assertTrue(calls[0], calls[0].startsWith("xmlRefactor("))
        // Four spaces per nesting level and a trailing newline; endsWith leaves room for text
        // ahead of the root element.
        assertTrue(argument(calls[0]).endsWith("<a>\n    <b>1</b>\n    <c/>\n</a>\n"))
        assertEquals(View.GONE, viewer.binding.contentLayout.progressBar.visibility)
    }

    @Test
    fun malformedFileShowsTheErrorAndTheRawLines() {
        // The b element is closed by </a>, so parsing fails.
        val viewer = openInViewer(file("<a>\n<b>1</a>")).get()
        assertEquals("file:///android_asset/app/app/home.html", shadowOf(viewer.binding.contentLayout.webView).lastLoadedUrl)
        val calls = finishPage(viewer)
        assertTrue(calls[0], calls[0].startsWith("setMessage(\"XML invalid format:"))
        // Every call between the message and the highlight is setLine with one raw line, in file
        // order; removing the prefix leaves the parenthesised argument for argument().
        assertEquals(listOf("<a>", "<b>1</a>"), calls.drop(1).dropLast(1).map { argument(it.removePrefix("setLine")) })
        assertEquals("setHighlight()", calls.last())
    }

    @Test
    fun recreatedViewerGetsTheModelAndTheInterstitialFlagBack() {
        val controller = openInViewer(file("<a><b/></a>"))
        val model = controller.get().model
        // Set by hand so that recreate, which destroys the activity and builds a new one, has to
        // carry the value over.
        controller.get().interstitialShowing = 1
        val restored = controller.recreate().get()
        assertEquals(1, restored.interstitialShowing)
        assertEquals(model.filename, restored.model.filename)
        assertTrue(restored.model.compatibility.get()!!)
    }
}
