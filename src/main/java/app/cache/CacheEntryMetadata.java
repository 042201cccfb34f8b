package app.cache;

import java.io.IOException;

public final class CacheEntryMetadata extends LiteMessageBase<CacheEntryMetadata, MessageBuilder> implements MessageReadable {
   private static final CacheEntryMetadata DEFAULT_INSTANCE;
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
      return (MessageBuilder) CacheEntryMetadata.DEFAULT_INSTANCE.createBuilder();
   }

   public static CacheEntryMetadata getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg1, Object arg2) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", "", ""};
            CacheEntryMetadata defaultInstance = DEFAULT_INSTANCE;
            return new MessageLayoutInfo(defaultInstance, "", objects);
         case 3:
            return new CacheEntryMetadata();
         case 4:
            return new MessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
      }

      return null;
   }

   public static CacheEntryMetadata parseFrom(ByteSequence bytes) {
      try {
         CacheEntryMetadata defaultInstance = CacheEntryMetadata.DEFAULT_INSTANCE;
         ExtensionTable registry = ExtensionTable.empty();
         CodedReader reader = bytes.newCodedReader();
         LiteMessageBase message = (LiteMessageBase) defaultInstance.dynamicMethod(4, null, null);
         try {
            SchemaHandler schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            CodedReaderAdapter adapter = reader.adapter;
            schema.mergeFrom(message, adapter == null ? new CodedReaderAdapter(reader) : adapter, registry);
            schema.makeImmutable(message);
         } catch (InvalidMessageException e) {
            throw e.thrownFromStream ? new InvalidMessageException(e) : e;
         } catch (IOException e) {
            if (e.getCause() instanceof InvalidMessageException) {
               throw (InvalidMessageException) e.getCause();
            }
            throw new InvalidMessageException(e);
         } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidMessageException) {
               throw (InvalidMessageException) e.getCause();
            }
            throw e;
         }
         reader.checkLastTag(0);
         LiteMessageBase.checkInitialized(message);
         LiteMessageBase.checkInitialized(message);
         return (CacheEntryMetadata) message;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public static CacheEntryMetadata parseFrom(ByteSequence bytes, ExtensionTable registry) {
       return LiteMessageBase.parseMessage(DEFAULT_INSTANCE, bytes, registry);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      DEFAULT_INSTANCE = new CacheEntryMetadata();
      LiteMessageBase.registerDefault(CacheEntryMetadata.class, DEFAULT_INSTANCE);
   }
}
