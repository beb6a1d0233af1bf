// Stand-in for Fresco's SettableDraweeHierarchy: the hierarchy a controller puts the loaded image, the progress or the failure into.
package com.facebook.drawee.interfaces;

import android.graphics.drawable.Drawable;

public interface SettableDraweeHierarchy extends DraweeHierarchy {
    void reset();

    void setImage(Drawable drawable, float progress, boolean immediate);

    void setProgress(float progress, boolean immediate);

    void setFailure(Throwable throwable);
}
