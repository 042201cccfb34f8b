/*
 * Runs xmlValidationRoutine on an in-memory document with a fresh ActionHandler and reads the
 * model it posts to resultLiveData. A well-formed file keeps the preferred preview and is marked
 * compatible; a malformed one switches to xml-formatter and carries the parse error.
 */
package xmlvalidation

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmlValidationRoutineTest {
    /**
     * runBlocking waits for the routine to finish, so the value is set when read; !! fails the
     * check if none was posted.
     */
    private fun validate(text: String, path: String, preference: String) = ActionHandler().also { handler ->
        runBlocking { xmlValidationRoutine(handler, text.byteInputStream(), path, preference) }
    }.resultLiveData.value!!

    @Test
    fun wellFormedFileIsCompatibleWithThePreferredPreview() {
        val model = validate("<a><b>1</b></a>", "/sdcard/docs/notes.xml", "xml-refactor")
        assertTrue(model.compatibility.get()!!)
        assertEquals("xml-refactor", model.preview.get())
        // filename is the last segment of the path.
        assertEquals("notes.xml", model.filename)
        assertEquals("", model.fileError)
    }

    @Test
    fun malformedFileGivesTheErrorAndTheFormatterPreview() {
        val model = validate("<a><b>1</a>", "content://docs/broken.xml", "xml-refactor")
        assertFalse(model.compatibility.get()!!)
        assertEquals("xml-formatter", model.preview.get())
        assertTrue(model.fileError, model.fileError.startsWith("XML invalid format:"))
    }
}
