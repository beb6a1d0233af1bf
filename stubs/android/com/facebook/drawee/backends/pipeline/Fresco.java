// Stand-in for Fresco's entry point (Fresco is native code): initialize makes the one ImagePipeline; controllers are built for it.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {
    private static Context sContext;

    private Fresco() {
    }

    public static synchronized void initialize(Context context) {
        if (sContext == null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            ImagePipelineFactory.initialize(sContext);
        }
    }

    public static synchronized boolean hasBeenInitialized() {
        return sContext != null;
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        return ImagePipelineFactory.getInstance();
    }

    public static ImagePipeline getImagePipeline() {
        return getImagePipelineFactory().getImagePipeline();
    }

    public static synchronized PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        if (sContext == null) {
            throw new NullPointerException("Fresco was not initialized!");
        }
        return new PipelineDraweeControllerBuilder(sContext, getImagePipeline());
    }
}
