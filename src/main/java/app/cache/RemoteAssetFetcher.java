/*
 * Acts as a Volley Network that answers HTTP requests from a remote asset cache service.
 * performRequest copies the request's URL and headers into a CacheRequest, connects a new
 * CacheClient whose handlers complete a future, runs the request once connected and waits for a
 * file descriptor under a configured timeout. readResponse reads a length-prefixed Parcel from
 * that descriptor and turns the CacheResponse into a NetworkResponse.
 */
package app.cache;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.internal.util.client.AdLog;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import async.CacheRequestFunction;
import core.ServiceRegistry;

public final class RemoteAssetFetcher implements Network {
   public volatile CacheClient client;
   public final Context context;

   public RemoteAssetFetcher(Context context) {
      this.context = context;
   }

   @Override
   public final NetworkResponse performRequest(Request<?> request) {
      try {
       final String[] headerNames;
       final String[] headerValues;
       final Map<String, String> headers = request.getHeaders();
       // Headers become two parallel arrays of equal length, filled in the map's iteration order,
       // so index i of both arrays forms one pair.
       final int headerCount = headers.size();
       headerNames = new String[headerCount];
       headerValues = new String[headerCount];
       int pos = 0;
       for (Map.Entry<String, String> header : headers.entrySet()) {
           headerNames[pos] = header.getKey();
           headerValues[pos] = header.getValue();
           pos++;
       }
       CacheRequest remoteRequest = new CacheRequest(request.getUrl(), headerNames, headerValues);
      ServiceRegistry services = ServiceRegistry.INSTANCE;
      // Start of the duration logged in the finally block, which runs on success, failure and
      // timeout alike.
      long startTime = services.clock.now();

      ParcelFileDescriptor descriptor;
      try {
         SettableFuture clientFuture = SettableFuture.create();
         CacheConnectionHandler connectionHandler = new CacheConnectionHandler(this, clientFuture);
         CacheFailureHandler failureHandler = new CacheFailureHandler(clientFuture);
         Looper looper = services.looperProvider.get();
         this.client = new CacheClient(this.context, looper, connectionHandler, failureHandler);
         this.client.connect();
         CacheRequestFunction requestFunction = new CacheRequestFunction(remoteRequest);
          Executor executor = ExecutorPool.primary;
          // The request function runs on the primary executor only after the client future
          // succeeds; a failed connection passes straight through to responseFuture.
          ListenableFuture responseFuture = Futures.transform(clientFuture, requestFunction, executor);

         ConfigFlag<Integer> timeoutFlag = ConfigFlags.httpCacheTimeoutMs;
         // After the configured number of milliseconds the wait fails with TimeoutException, which
         // get() wraps in ExecutionException, so performRequest returns null.
         ListenableFuture timeoutFuture = Futures.withTimeout(responseFuture, ConfigRegistry.INSTANCE.values.get(timeoutFlag).intValue(),
                 TimeUnit.MILLISECONDS, ExecutorPool.scheduled);
         timeoutFuture.addListener(new FetchCompletionTask(this), executor);

          descriptor = (ParcelFileDescriptor) timeoutFuture.get();
      } catch (InterruptedException | ExecutionException e) {
         // Interruption, connection failure, request failure and timeout all give a null response
         // rather than an exception.
         return null;
      } finally {
         long totalTime = ServiceRegistry.INSTANCE.clock.now() - startTime;
         StringBuilder durationMsg = new StringBuilder(52).append("Http assets remote cache took ").append(totalTime);
         AdLog.error(durationMsg.append("").toString());
      }
      return this.readResponse(descriptor);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private NetworkResponse readResponse(ParcelFileDescriptor descriptor) throws VolleyError {
       ParcelReader reader = new ParcelReader(descriptor);
       Parcelable.Creator<CacheResponse> creator = CacheResponse.CREATOR;
       Parcelable parcelValue;
       // When pending is set, the value is read from the descriptor and cached in reader.value;
       // otherwise reader.value is used directly.
       if (reader.pending) {
           ParcelFileDescriptor source = reader.descriptor;
           if (source == null) {
               AdLog.info("File descriptor is empty, returning null.");
               parcelValue = null;
           } else {
               // The stream holds a 4-byte big-endian length and then that many bytes of
               // marshalled Parcel data; a length of 120 reads exactly 120 bytes.
               DataInputStream input = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(source));
               int length = 0;
               byte[] bytes;
               try {
                   length = input.readInt();
                   bytes = new byte[length];
                   input.readFully(bytes, 0, length);
               } catch (IOException e) {
                   AdLog.warn("Could not read from parcel file descriptor", e);
                   bytes = null;
               } finally {
                   try {
                       input.close();
                   } catch (IOException e) {
                       // a failed close is ignored
                   }
               }
               // A read failure leaves bytes null, so the result is a null response rather than an
               // exception.
               if (bytes == null) {
                   parcelValue = null;
               } else {
                   Parcel parcel = Parcel.obtain();
                   try {
                       parcel.unmarshall(bytes, 0, length);
                       // Rewinds so createFromParcel starts at the first unmarshalled byte.
                       parcel.setDataPosition(0);
                       reader.value = creator.createFromParcel(parcel);
                   } finally {
                       parcel.recycle();
                   }
                   reader.pending = false;
                   parcelValue = (Parcelable) reader.value;
               }
           }
       } else {
           parcelValue = (Parcelable) reader.value;
       }

       CacheResponse cacheResponse = (CacheResponse) parcelValue;
       if (cacheResponse == null) {
           return null;
       } else if (cacheResponse.hasError) {
           throw new VolleyError(cacheResponse.errorMessage);
       } else if (cacheResponse.headerNames.length != cacheResponse.headerValues.length) {
           return null;
       } else {
           final Map<String, String> headers;

           final int headerCount = cacheResponse.headerNames.length;
           headers = new HashMap<>();
           for (int i = 0; i < headerCount; i++) {
               // A repeated header name keeps its last value, since later puts overwrite earlier
               // ones.
               headers.put(cacheResponse.headerNames[i],
                           cacheResponse.headerValues[i]);
           }
           return new NetworkResponse(
                   cacheResponse.statusCode,
                   cacheResponse.data,
                   headers,
                   cacheResponse.notModified);
       }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
