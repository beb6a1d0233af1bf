// Stand-in for Fresco's ImageRequestBuilder: builds an ImageRequest for a URI.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequestBuilder {
    private Uri sourceUri;

    private ImageRequestBuilder() {
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder().setSource(uri);
    }

    public ImageRequestBuilder setSource(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("source uri");
        }
        this.sourceUri = uri;
        return this;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public ImageRequest build() {
        return new ImageRequest(this);
    }
}
