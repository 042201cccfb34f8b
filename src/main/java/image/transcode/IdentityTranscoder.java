/*
 * Transcoder that returns its input resource unchanged and ignores the options. IDENTITY is one
 * shared raw-typed instance usable for any Z.
 */
package image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements Transcoder<Z, Z> {

    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder();

    @Override
    public Resource<Z> transcode(Resource<Z> resource, Options options) {
        return resource;
    }

}
