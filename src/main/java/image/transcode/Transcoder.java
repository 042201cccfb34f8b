package image.transcode;

import options.Options;

import resource.Resource;

/**
 * Turns a resource holding Z into a resource holding R.
 */
public interface Transcoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
