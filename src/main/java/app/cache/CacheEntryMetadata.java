/*
 * Holds the metadata for one cached entry as a lite protocol buffer message: a URL, a content
 * type, a size and two timestamps. Static setters change a given instance and record each field's
 * presence in a bit mask, and getters read the fields back. parseFrom builds instances from bytes
 * through the default instance that the static initializer registers. The protobuf runtime drives
 * creation and building through dynamicMethod.
 */
package app.cache;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CacheEntryMetadata extends GeneratedMessageLite<CacheEntryMetadata, MessageBuilder> implements MessageLiteOrBuilder {
   private static final CacheEntryMetadata DEFAULT_INSTANCE;
   /**
    * Presence bits for the five fields; each setter ORs in its own bit (1, 2, 4, 8, 16), so
    * setting url and then size leaves 5.
    */
   private int bitField0;
   private String url = "";
   private String contentType = "";
   private long size;
   private long lastModified;
   private long expiryTime;

   public final String getUrl() {
      return this.url;
   }

   public static void setUrl(CacheEntryMetadata message, String value) {
      // Throws NullPointerException on a null value before any state changes, so a presence bit is
      // never set without its string.
      value.getClass();
      message.bitField0 |= 1;
      message.url = value;
   }

   public final String getContentType() {
      return this.contentType;
   }

   public static void setContentType(CacheEntryMetadata message, String value) {
      value.getClass();
      message.bitField0 |= 2;
      message.contentType = value;
   }

   public final long getSize() {
      return this.size;
   }

   public static void setSize(CacheEntryMetadata message, long value) {
      message.bitField0 |= 4;
      message.size = value;
   }

   public final long getLastModified() {
      return this.lastModified;
   }

   public static void setLastModified(CacheEntryMetadata message, long value) {
      message.bitField0 |= 8;
      message.lastModified = value;
   }

   public final long getExpiryTime() {
      return this.expiryTime;
   }

   public static void setExpiryTime(CacheEntryMetadata message, long value) {
      message.bitField0 |= 16;
      message.expiryTime = value;
   }

   public static CacheEntryMetadata getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static MessageBuilder newBuilder() {
      return CacheEntryMetadata.DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
         case NEW_MUTABLE_INSTANCE:
            return new CacheEntryMetadata();
         case NEW_BUILDER:
            return new MessageBuilder(null);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
      }

      return null;
   }

   public static CacheEntryMetadata parseFrom(ByteString bytes) {
      try {
         // Every failure, including InvalidProtocolBufferException, escapes unchecked through
         // rethrow, so callers of this overload need no throws clause.
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public static CacheEntryMetadata parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
       // Unlike the one-argument overload, this one declares the parse exception and passes the
       // extension registry through.
       return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Registering the default instance lets the runtime find it by class when parsing or
      // building.
      DEFAULT_INSTANCE = new CacheEntryMetadata();
      GeneratedMessageLite.registerDefaultInstance(CacheEntryMetadata.class, DEFAULT_INSTANCE);
   }
}
