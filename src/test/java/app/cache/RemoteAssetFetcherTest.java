/*
 * Checks RemoteAssetFetcher.performRequest, which turns a Volley request into a CacheRequest for
 * CacheClient.service. It then reads the reply from the returned file descriptor back into a
 * NetworkResponse. The fake service records the request and returns a read-only descriptor on a
 * temp file holding a parcelled CacheResponse. A response with an error makes the call throw, and
 * mismatched headers or a missing descriptor give null.
 */
package app.cache;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteAssetFetcherTest {
    private CacheRequest sent;

    @After
    public void reset() {
        // CacheClient.service is static, so it is cleared after each test to keep one test's fake
        // from answering the next.
        CacheClient.service = null;
    }

    /**
     * Writes the response as the marshalled Parcel bytes preceded by their length, a 4-byte
     * big-endian int from DataOutputStream. A null response makes the service return a null
     * descriptor.
     */
    private NetworkResponse fetch(CacheResponse response) throws Exception {
        ParcelFileDescriptor descriptor = null;
        if (response != null) {
            Parcel parcel = Parcel.obtain();
            response.writeToParcel(parcel, 0);
            byte[] bytes = parcel.marshall();
            // marshall has already copied the bytes out, so the Parcel can be recycled before the
            // file is written.
            parcel.recycle();
            File file = File.createTempFile("cache", null);
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
                out.writeInt(bytes.length);
                out.write(bytes);
            }
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        // The lambda needs an effectively final copy, because descriptor is reassigned above.
        ParcelFileDescriptor result = descriptor;
        CacheClient.service = request -> {
            sent = request;
            return result;
        };
        // The request's URL and its single header are what the test expects to find in the
        // recorded CacheRequest.
        return new RemoteAssetFetcher(RuntimeEnvironment.getApplication()).performRequest(
                new StringRequest(Request.Method.GET, "http://h/a", null, null) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return Collections.singletonMap("Accept", "*/*");
                    }
                });
    }

    /**
     * Builds a CacheResponse carrying only header names and values, given as parallel arrays.
     */
    private static CacheResponse response(String[] names, String[] values) {
        CacheResponse response = new CacheResponse();
        response.headerNames = names;
        response.headerValues = values;
        return response;
    }

    @Test
    public void fetchTurnsTheCachedResponseIntoANetworkResponse() throws Exception {
        CacheResponse cached = response(new String[]{"ETag"}, new String[]{"x"});
        cached.statusCode = 304;
        cached.data = new byte[]{7, 8};
        cached.notModified = true;
        NetworkResponse got = fetch(cached);
        // Headers travel as two parallel arrays, names and values, in both directions.
        assertEquals("http://h/a", sent.url);
        assertArrayEquals(new String[]{"Accept"}, sent.headerNames);
        assertArrayEquals(new String[]{"*/*"}, sent.headerValues);
        assertEquals(304, got.statusCode);
        assertArrayEquals(new byte[]{7, 8}, got.data);
        assertEquals("x", got.headers.get("ETag"));
        // Status 304, the body and notModified come back unchanged, and the ETag pair becomes an
        // entry in the header map.
        assertTrue(got.notModified);
    }

    @Test
    public void errorThrowsAndUnusableResponsesGiveNull() throws Exception {
        CacheResponse failed = response(new String[0], new String[0]);
        failed.hasError = true;
        failed.errorMessage = "gone";
        // hasError makes the fetch throw a VolleyError carrying errorMessage as its message.
        assertEquals("gone", assertThrows(VolleyError.class, () -> fetch(failed)).getMessage());
        // With two header names but only one value, the fetch returns null instead of a response.
        assertNull(fetch(response(new String[]{"a", "b"}, new String[]{"1"})));
        assertNull(fetch(null));
    }
}
