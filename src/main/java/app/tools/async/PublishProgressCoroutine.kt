package app.tools.async

import builders.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.xmlviewer.web.XmlViewerFragment

/**
 * Every call switches to Dispatchers.Main, so it may be invoked from the IO reading work.
 */
class PublishProgressCoroutine(
	private val task: AsyncCoroutine<*, *, *>,
	private val params: Array<out Any?>
): suspend (CoroutineScope) -> Unit {
	
	/**
	 * Passes the progress values to the fragment's listener on the main dispatcher.
	 */
	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope) {
		
		withContext(Dispatchers.Main) {
			// call onProgressUpdate on the main dispatcher
			with(task as XmlViewerFragment.XmlReadingTask) {
				
				// params must hold only Strings, and each one is passed to onProgressUpdate as a separate
				// line.
				fragment.listener.onProgressUpdate(*params as Array<String>)
			}
		}
	}
}
