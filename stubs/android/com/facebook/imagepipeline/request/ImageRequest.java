// Stand-in for Fresco's ImageRequest: what image to fetch.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequest {
    public enum RequestLevel {
        FULL_FETCH,
        DISK_CACHE,
        ENCODED_MEMORY_CACHE,
        BITMAP_MEMORY_CACHE
    }

    private final Uri sourceUri;

    ImageRequest(ImageRequestBuilder builder) {
        this.sourceUri = builder.getSourceUri();
    }

    public static ImageRequest fromUri(Uri uri) {
        return uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build();
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    @Override
    public String toString() {
        return "ImageRequest{uri=" + sourceUri + "}";
    }
}
