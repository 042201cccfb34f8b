package app.cache;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import androidx.navigation.fragment.b_2;

import com.google.android.gms.internal.ads.t8;
import com.google.android.gms.internal.ads.w1_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import async.CacheRequestFunction;
import core.ServiceRegistry;
import parcel.ParcelableBase;

public final class RemoteAssetFetcher implements RequestExecutor {
   public volatile CacheClient cache;
   public final Context context;

   public RemoteAssetFetcher(Context context) {
      this.context = context;
   }

   @Override
   public final NetResponse fetch(NetRequest<?> request) {
      try {
       final String[] keys;
       final String[] values;
       final Map<String, String> headers = request.getHeaders();
       final int keySize = headers.size();
       keys = new String[keySize];
       values = new String[keySize];
       int pos = 0;
       for (Map.Entry<String, String> header : headers.entrySet()) {
           keys[pos] = header.getKey();
           values[pos] = header.getValue();
           pos++;
       }
       CacheRequest remoteRequest = new CacheRequest(request.url, keys, values);
      ServiceRegistry services = ServiceRegistry.INSTANCE;
      long startTs = services.clock.now();

      ParcelFileDescriptor descriptor;
      try {
         w1_2 callback = new w1_2<>();
         CacheConnectionHandler connectionHandler = new CacheConnectionHandler(this, callback);
         CacheFailureHandler failureHandler = new CacheFailureHandler(callback);
         Looper contextLooper = services.looperProvider.get();
         this.cache = new CacheClient(this.context, contextLooper, connectionHandler, failureHandler);
         this.cache.connect();
         CacheRequestFunction funcReq = new CacheRequestFunction(remoteRequest);
          TaskExecutor executor = ExecutorPool.primary;
          ObservableFuture getFuture = t8.l(callback, funcReq, executor);

         ConfigFlag<Integer> timeoutFlag = ConfigFlags.httpCacheTimeoutMs;
         ObservableFuture timeoutFuture = t8.k(getFuture, ConfigRegistry.INSTANCE.values.get(timeoutFlag).intValue(),
                 TimeUnit.MILLISECONDS, ExecutorPool.scheduled);
         timeoutFuture.addListener(new FetchCompletionTask(this), executor);

          descriptor = (ParcelFileDescriptor) timeoutFuture.get();
      } catch (InterruptedException | ExecutionException e) {
         return null;
      } finally {
         long totalTime = ServiceRegistry.INSTANCE.clock.now() - startTs;
         StringBuilder durationMsg = new StringBuilder(52).append("Http assets remote cache took ").append(totalTime);
         b_2.e(durationMsg.append("").toString());
      }
      return this.validate(descriptor);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private NetResponse validate(ParcelFileDescriptor descriptor) throws FetchException {
       ParcelReader reader = new ParcelReader(descriptor);
       Parcelable.Creator<CacheResponse> creator = CacheResponse.CREATOR;
       ParcelableBase parcelValue;
       if (reader.pending) {
           ParcelFileDescriptor source = reader.descriptor;
           if (source == null) {
               b_2.l("File descriptor is empty, returning null.");
               parcelValue = null;
           } else {
               DataInputStream input = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(source));
               int length = 0;
               byte[] bytes;
               try {
                   length = input.readInt();
                   bytes = new byte[length];
                   input.readFully(bytes, 0, length);
               } catch (IOException e) {
                   b_2.m("Could not read from parcel file descriptor", e);
                   bytes = null;
               } finally {
                   try {
                       input.close();
                   } catch (IOException e) {
                       // a failed close is ignored
                   }
               }
               if (bytes == null) {
                   parcelValue = null;
               } else {
                   Parcel parcel = Parcel.obtain();
                   try {
                       parcel.unmarshall(bytes, 0, length);
                       parcel.setDataPosition(0);
                       reader.value = creator.createFromParcel(parcel);
                   } finally {
                       parcel.recycle();
                   }
                   reader.pending = false;
                   parcelValue = (ParcelableBase) reader.value;
               }
           }
       } else {
           parcelValue = (ParcelableBase) reader.value;
       }

       CacheResponse cacheResponse = (CacheResponse) parcelValue;
       if (cacheResponse == null) {
           return null;
       } else if (cacheResponse.hasError) {
           throw new FetchException(cacheResponse.errorMessage);
       } else if (cacheResponse.headerNames.length != cacheResponse.headerValues.length) {
           return null;
       } else {
           final Map<String, String> headers;

           final int keySize = cacheResponse.headerNames.length;
           headers = new HashMap<>();
           for (int i = 0; i < keySize; i++) {
               headers.put(cacheResponse.headerNames[i],
                           cacheResponse.headerValues[i]);
           }
           List<HeaderField> headerList = NetResponse.toHeaders(headers);
           return new NetResponse(
                   cacheResponse.statusCode,
                   cacheResponse.data,
                   headers,
                   headerList,
                   cacheResponse.notModified);
       }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
