/*
 * Runs a reading task as a suspending function value. It first calls the fragment listener's
 * onPreExecute, then runs XmlReadingContinuation on the IO dispatcher through the project's
 * withContext, and finally passes the resulting WebViewClient, possibly null, to setClient.
 */
package app.tools.async

import android.webkit.WebViewClient
import builders.withContext
import edy.app.xmlviewer.models.XMLModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.xmlviewer.web.XmlReadingContinuation
import app.xmlviewer.web.XmlViewerFragment

class AsyncExecuteCoroutine(
	private val task: AsyncCoroutine<*, *, *>,
	private val params: Array<out Any?>
): suspend (CoroutineScope) -> Unit {
	
	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope) {
		
		// The cast throws ClassCastException for any other task type.
		with(task as XmlViewerFragment.XmlReadingTask) {
			
			// onPreExecute
			fragment.listener.onPreExecute()
			
			// doInBackground returns the WebViewClient
			val result = withContext(
				Dispatchers.IO,
				XmlReadingContinuation(
					this@with,
					params as Array<XMLModel>,
					null
				) as suspend CoroutineScope.() -> WebViewClient?
			)
			
			// onPostExecute
			fragment.listener.setClient(result)
		}
	}
}
