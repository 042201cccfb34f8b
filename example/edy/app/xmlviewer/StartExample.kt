/*
 * Builds one app screen under Robolectric and saves it as a PNG. The xml property picks the
 * activity that supplies the decor view: either startMain, or openInViewer followed by finishPage,
 * whose results are printed. Both branches end in the same drawing step.
 */
package edy.app.xmlviewer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import edy.app.xmlviewer.views.activities.finishPage
import edy.app.xmlviewer.views.activities.openInViewer
import edy.app.xmlviewer.views.activities.startMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app hosted in Robolectric as Android would host it. With
 * -Dxml=FILE, MainActivity gets a VIEW intent for FILE with storage access granted, the WebView
 * engine's part is done (the page finishes loading), and the page and each JavaScript call are
 * printed. Without it the app just starts. Either way the screen is saved as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        // orEmpty sends an unset property down the same branch as an empty one, so no file is
        // opened.
        val xml = System.getProperty("xml").orEmpty()
        val screen: View = if (xml.isEmpty()) {
            startMain(true).window.decorView
        } else {
            val viewer = openInViewer(File(xml).absoluteFile).get()
            // shadowOf reads the URL recorded for the web view's last load.
            println("page: " + shadowOf(viewer.binding.contentLayout.webView).lastLoadedUrl)
            finishPage(viewer).forEach { println("javascript: $it") }
            viewer.window.decorView
        }
        // The bitmap copies the decor view's current size, so that view must already be laid out
        // with a nonzero width and height.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screenshot.png")
    }
}
