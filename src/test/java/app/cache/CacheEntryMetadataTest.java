/*
 * Checks the protobuf-style CacheEntryMetadata message. Each static setter stores its value and
 * sets its own presence bit in the private bitField0, which the test reads by reflection. The
 * shared default instance is empty and initialized. The second test pins down that parsing an
 * empty ByteString fails with a wrapped StringIndexOutOfBoundsException.
 */
package app.cache;

import static org.junit.Assert.*;

import com.google.protobuf.ByteString;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheEntryMetadataTest {
    @Test
    public void settersSetValuesAndPresenceBits() throws Exception {
        CacheEntryMetadata m = new CacheEntryMetadata();
        Field bits = CacheEntryMetadata.class.getDeclaredField("bitField0");
        bits.setAccessible(true);
        CacheEntryMetadata.setUrl(m, "u");
        // Bits accumulate in setter order: url is bit 0, giving 1; contentType adds bit 1, giving
        // 3; then size gives 7, lastModified 15 and expiryTime 31.
        assertEquals(1, bits.getInt(m));
        CacheEntryMetadata.setContentType(m, "t");
        assertEquals(3, bits.getInt(m));
        CacheEntryMetadata.setSize(m, 3);
        assertEquals(7, bits.getInt(m));
        CacheEntryMetadata.setLastModified(m, 4);
        assertEquals(15, bits.getInt(m));
        CacheEntryMetadata.setExpiryTime(m, 5);
        assertEquals(31, bits.getInt(m));
        assertEquals("u t 3 4 5", m.getUrl() + " " + m.getContentType() + " " + m.getSize() + " " + m.getLastModified() + " " + m.getExpiryTime());
        // The default instance is one shared object, returned both by a message and by a fresh
        // builder.
        CacheEntryMetadata def = CacheEntryMetadata.getDefaultInstance();
        assertSame(def, m.getDefaultInstanceForType());
        assertSame(def, CacheEntryMetadata.newBuilder().getDefaultInstanceForType());
        assertEquals("", def.getUrl());
        assertTrue(def.isInitialized());
    }

    @Test
    public void parsingFailsForLackOfMessageInfoSinceTheInfoIsBlank() {
        // The failure message names the class, and its cause must be a
        // StringIndexOutOfBoundsException.
        RuntimeException e = assertThrows(RuntimeException.class, () -> CacheEntryMetadata.parseFrom(ByteString.EMPTY));
        assertEquals("Unable to get message info for app.cache.CacheEntryMetadata", e.getMessage());
        assertTrue(e.getCause() instanceof StringIndexOutOfBoundsException);
    }
}
