// Stand-in for Fresco's GenericDraweeHierarchyBuilder: only the progress bar image is configurable here.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchyBuilder {
    private final Resources resources;
    private Drawable progressBarImage;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        this.resources = resources;
    }

    public static GenericDraweeHierarchyBuilder newInstance(Resources resources) {
        return new GenericDraweeHierarchyBuilder(resources);
    }

    public Resources getResources() {
        return resources;
    }

    public GenericDraweeHierarchyBuilder setProgressBarImage(Drawable progressBarDrawable) {
        this.progressBarImage = progressBarDrawable;
        return this;
    }

    public Drawable getProgressBarImage() {
        return progressBarImage;
    }

    public GenericDraweeHierarchy build() {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy(this);
        hierarchy.reset();
        return hierarchy;
    }
}
