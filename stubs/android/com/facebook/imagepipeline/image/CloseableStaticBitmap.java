// Stand-in for Fresco's CloseableStaticBitmap: a still image decoded to a Bitmap.
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

public class CloseableStaticBitmap extends CloseableBitmap {
    private Bitmap bitmap;

    public CloseableStaticBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Null once closed. */
    @Override
    public synchronized Bitmap getUnderlyingBitmap() {
        return bitmap;
    }

    @Override
    public synchronized void close() {
        // Closing only drops the reference; unlike Fresco, no releaser is handed the bitmap.
        bitmap = null;
    }

    @Override
    public synchronized boolean isClosed() {
        return bitmap == null;
    }

    @Override
    public synchronized int getSizeInBytes() {
        return bitmap == null ? 0 : bitmap.getByteCount();
    }

    @Override
    public synchronized int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public synchronized int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }
}
