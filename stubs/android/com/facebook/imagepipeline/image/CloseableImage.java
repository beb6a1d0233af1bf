// Stand-in for Fresco's CloseableImage: a decoded image that can be released.
package com.facebook.imagepipeline.image;

import java.io.Closeable;

public abstract class CloseableImage implements Closeable, ImageInfo {
    @Override
    public abstract void close();

    public abstract boolean isClosed();

    public abstract int getSizeInBytes();
}
