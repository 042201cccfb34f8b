/*
 * Java-callable helpers over Snackbar: make only builds one, while show builds one, anchors it
 * above the given view and shows it.
 */
package app.xmlviewer.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarUtils {
    @JvmStatic
    fun make(view: View, text: String, duration: Int): Snackbar = Snackbar.make(view, text, duration)

    /** Shows the text above anchor. */
    @JvmStatic
    fun show(view: View, anchor: View, text: String, duration: Int) {
        make(view, text, duration).setAnchorView(anchor).show()
    }
}
