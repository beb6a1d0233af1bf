// Stand-in for Fresco's GenericDraweeHierarchy: a top-level drawable showing the loaded image, with the progress bar image's level following the load (0..10000).
package com.facebook.drawee.generic;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.interfaces.SettableDraweeHierarchy;

public class GenericDraweeHierarchy implements SettableDraweeHierarchy {
    private final Drawable progressBarImage;
    private final RootDrawable topLevelDrawable = new RootDrawable();

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        this.progressBarImage = builder.getProgressBarImage();
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return topLevelDrawable;
    }

    /** The image shown now: the loaded one, else the progress bar image while loading. */
    public Drawable getCurrentDrawable() {
        return topLevelDrawable.current;
    }

    @Override
    public void reset() {
        topLevelDrawable.show(progressBarImage);
        setProgress(0f, true);
    }

    @Override
    public void setImage(Drawable drawable, float progress, boolean immediate) {
        setProgress(progress, immediate);
        // The image replaces what is shown at once, whatever immediate is, whereas Fresco fades it
        // in unless immediate is true.
        topLevelDrawable.show(drawable);
    }

    @Override
    public void setProgress(float progress, boolean immediate) {
        if (progressBarImage != null) {
            progressBarImage.setLevel(Math.round(progress * 10000));
        }
    }

    @Override
    public void setFailure(Throwable throwable) {
        topLevelDrawable.show(null);
    }

    /** Draws whichever drawable is current, in its own bounds. */
    static final class RootDrawable extends Drawable implements Drawable.Callback {
        Drawable current;

        void show(Drawable drawable) {
            if (current != null) {
                current.setCallback(null);
            }
            current = drawable;
            if (drawable != null) {
                drawable.setBounds(getBounds());
                drawable.setCallback(this);
            }
            invalidateSelf();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            if (current != null) {
                current.setBounds(bounds);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (current != null) {
                current.draw(canvas);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return current == null ? -1 : current.getIntrinsicWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return current == null ? -1 : current.getIntrinsicHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            if (current != null) {
                current.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (current != null) {
                current.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    }
}
