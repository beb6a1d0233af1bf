// Stand-in for Fresco's PipelineDraweeController: a controller that fetches its ImageRequest through the ImagePipeline and shows the bitmap.
package com.facebook.drawee.backends.pipeline;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeController extends AbstractDraweeController<CloseableReference<CloseableImage>, ImageInfo> {
    private final Resources resources;
    private final ImagePipeline imagePipeline;
    private final ImageRequest imageRequest;

    PipelineDraweeController(Resources resources, ImagePipeline imagePipeline, ImageRequest imageRequest, String id, Object callerContext) {
        super(id, callerContext);
        this.resources = resources;
        this.imagePipeline = imagePipeline;
        this.imageRequest = imageRequest;
    }

    @Override
    protected DataSource<CloseableReference<CloseableImage>> getDataSource() {
        return imagePipeline.fetchDecodedImage(imageRequest, getCallerContext());
    }

    @Override
    protected Drawable createDrawable(CloseableReference<CloseableImage> image) {
        CloseableImage closeableImage = image.get();
        // Only a bitmap becomes a drawable here and other images throw, whereas Fresco also draws
        // animated images when its animated support is present.
        if (closeableImage instanceof CloseableBitmap) {
            Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
            if (bitmap != null) {
                return new BitmapDrawable(resources, bitmap);
            }
        }
        throw new UnsupportedOperationException("Unrecognized image class: " + closeableImage);
    }

    @Override
    protected ImageInfo getImageInfo(CloseableReference<CloseableImage> image) {
        return image.get();
    }

    @Override
    protected void releaseImage(CloseableReference<CloseableImage> image) {
        CloseableReference.closeSafely(image);
    }
}
