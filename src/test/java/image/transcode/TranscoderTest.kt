/*
 * Checks that BitmapBytesTranscoder turns a bitmap resource into the same bytes as a JPEG at
 * quality 100 and recycles the resource exactly once, and that IdentityTranscoder hands back the
 * very resource it is given.
 */
package image.transcode

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranscoderTest {
    @Test
    fun encodesJpegAndRecyclesOrHandsBackTheResource() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        var recycled = 0
        val resource = object : Resource<Bitmap> {
            override fun getResourceClass() = Bitmap::class.java
            override fun get() = bitmap
            // 4 × 4 pixels × 4 bytes per ARGB_8888 pixel gives 64.
            override fun getSize() = 64
            override fun recycle() { recycled++ }
        }
        // The expected bytes come from compressing the same bitmap the same way, so the check does
        // not depend on the encoder's exact output.
        val expected = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        assertArrayEquals(expected.toByteArray(), BitmapBytesTranscoder().transcode(resource, Options()).get())
        assertEquals(1, recycled)
        // IDENTITY is shared across types, so it is cast to the Bitmap type for this call.
        @Suppress("UNCHECKED_CAST")
        val identity = IdentityTranscoder.IDENTITY as IdentityTranscoder<Bitmap>
        assertSame(resource, identity.transcode(resource, Options()))
    }
}
