// Stand-in for Fresco's PipelineDraweeControllerBuilder: builds PipelineDraweeControllers for ImageRequests.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder extends AbstractDraweeControllerBuilder<PipelineDraweeControllerBuilder, ImageRequest, CloseableReference<CloseableImage>, ImageInfo> {
    private final ImagePipeline imagePipeline;

    public PipelineDraweeControllerBuilder(Context context, ImagePipeline imagePipeline) {
        super(context);
        this.imagePipeline = imagePipeline;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        return setImageRequest(uri == null ? null : ImageRequest.fromUri(uri));
    }

    @Override
    protected AbstractDraweeController<CloseableReference<CloseableImage>, ImageInfo> obtainController(String id) {
        return new PipelineDraweeController(getContext().getResources(), imagePipeline, getImageRequest(), id, getCallerContext());
    }
}
