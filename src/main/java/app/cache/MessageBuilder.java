/*
 * Builds CacheEntryMetadata messages starting from its default instance; the constructor ignores
 * its argument.
 */
package app.cache;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder<CacheEntryMetadata, MessageBuilder> {
   MessageBuilder(Object unused) {
      super(CacheEntryMetadata.getDefaultInstance());
   }
}
