/*
 * Parses an XML stream on the IO dispatcher into an XMLModel and assigns the result to the view
 * model's xmlModel value. The loader derives a display file name from the path and runs a DOM
 * parse only to check that the XML is well formed. It then marks the model compatible with the
 * given preview, or incompatible with an error message and a fixed preview. On a normal return the
 * stream is closed at the end, and a failure to close is only logged.
 */
package xmlvalidation

import android.os.Build
import android.util.Log
import edy.app.xmlviewer.models.XMLModel
import java.io.InputStream
import java.net.URLDecoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.apache.commons.io.FilenameUtils
import org.xml.sax.SAXException

/**
 * Validates the .XML file. These are the validations performed:
 *
 * - file format
 */

internal suspend fun CoroutineScope.xmlValidationRoutine(
    viewModel: ActionHandler,
    fileContent: InputStream,
    filePath: String,
    preview: String
) = async(Dispatchers.IO) { xmlModelLoader(fileContent, filePath, preview) }
    .await()
    .let { xmlModel -> viewModel.xmlModel.value = xmlModel }

private fun xmlModelLoader(
    fileContent: InputStream,
    filePath: String,
    preview: String
): XMLModel {

    val xmlModel = XMLModel()
    xmlModel.filepath = filePath

    var message: String? = null
    fileContent.apply {
        xmlModel.stringIsEnough.set(
                available() >= 0 &&
                available() <= Int.MAX_VALUE
        )
    }.let {
        // Before Android Q the name is the last segment of the raw path; from Q on the path is
        // decoded first.
        xmlModel.filename = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FilenameUtils.getName(filePath)
        } else {
            // The path is URL-decoded as UTF-8, with '+' kept, and ':' is replaced by '-' before
            // the name is taken. A malformed escape closes the stream before its failure goes on.
            val filename = if (filePath.isEmpty()) null else try {
                URLDecoder.decode(
                    filePath.replace("+", "%2B"),
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) StandardCharsets.UTF_8
                    else Charset.forName("UTF-8")).toString()
                )
            } catch (e: IllegalArgumentException) {
                fileContent.close()
                throw e
            }.replace(":", "-")
            FilenameUtils.getName(filename)
        }
        try {
            val builderFactory = DocumentBuilderFactory.newInstance()
            val documentBuilder = builderFactory.newDocumentBuilder()
            // The parsed document is discarded, and only whether parse throws matters. A
            // SAXException means malformed XML, while any other exception, such as an I/O error,
            // gets a separate message.
            documentBuilder.parse(it)

        } catch (throwable: SAXException) {
            message = "XML invalid format: ${throwable.message}"

        } catch (throwable: Exception) {
            message = "XML File error: ${throwable.message}"
        }
    }
    // Every caught exception leaves a non-empty message because its text is prefixed, so only a
    // clean parse reaches the compatible branch.
    message.let {
        if (it.isNullOrEmpty()) {
            xmlModel.compatibility.set(true)
            xmlModel.preview.set(preview)
        } else {
            xmlModel.compatibility.set(false)
            xmlModel.fileError = it
            xmlModel.preview.set("xml-formatter")
        }
    }
    // This close runs on every normal return, whether the parse succeeded or failed.
    try {
        fileContent.close()

    } catch (cause: Exception) {
        Log.w("edy.app.tools.helpers.Logger::edy.app.xmlviewer.data.libs.XMLValidator", cause.message ?: "")
    }

    return xmlModel
}
