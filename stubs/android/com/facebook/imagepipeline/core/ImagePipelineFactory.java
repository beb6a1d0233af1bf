// Stand-in for Fresco's ImagePipelineFactory: holds the one ImagePipeline made by Fresco.initialize.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineFactory {
    private static ImagePipelineFactory sInstance;

    private final ImagePipeline imagePipeline;

    private ImagePipelineFactory(Context context) {
        imagePipeline = new ImagePipeline(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new ImagePipelineFactory(context);
        }
    }

    public static synchronized boolean hasBeenInitialized() {
        return sInstance != null;
    }

    public static synchronized ImagePipelineFactory getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("ImagePipelineFactory was not initialized!");
        }
        return sInstance;
    }

    public ImagePipeline getImagePipeline() {
        return imagePipeline;
    }
}
