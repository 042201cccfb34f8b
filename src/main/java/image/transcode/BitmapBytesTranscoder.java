/*
 * Transcoder from a Glide bitmap resource to a byte-array resource. The bitmap is compressed into
 * an in-memory stream with the stored format and quality, its resource is recycled, and the
 * collected bytes are returned as a BytesResource.
 */
package image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a bitmap to bytes with the format and quality fixed at construction.
 */
public class BitmapBytesTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;

    public final int quality;

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        resource.get().compress(compressFormat, quality, outputStream);
        // The input bitmap is recycled right after compressing, so callers must not use it after
        // transcode returns.
        resource.recycle();
        // toByteArray returns a new array sized to the bytes written.
        return new BytesResource(outputStream.toByteArray());
    }

    /**
     * Defaults to JPEG at quality 100, the top of the 0–100 range that compress accepts.
     */
    public BitmapBytesTranscoder() {
        compressFormat = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }
}
