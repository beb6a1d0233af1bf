// Stand-in for Fresco's AbstractDraweeController: on attach fetches the image once, puts it into the hierarchy on the main thread and tells the listener.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;

import java.util.concurrent.Executor;

public abstract class AbstractDraweeController<T, INFO> implements DraweeController {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor UI_THREAD = MAIN::post;

    private final String id;
    private final Object callerContext;
    private ControllerListener<? super INFO> controllerListener;
    private SettableDraweeHierarchy settableDraweeHierarchy;
    private DataSource<T> dataSource;
    private T fetchedImage;
    private boolean attached;

    protected AbstractDraweeController(String id, Object callerContext) {
        this.id = id;
        this.callerContext = callerContext;
    }

    protected abstract DataSource<T> getDataSource();

    protected abstract Drawable createDrawable(T image);

    protected abstract INFO getImageInfo(T image);

    protected abstract void releaseImage(T image);

    public String getId() {
        return id;
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public void setControllerListener(ControllerListener<? super INFO> listener) {
        this.controllerListener = listener;
    }

    public ControllerListener<? super INFO> getControllerListener() {
        return controllerListener;
    }

    @Override
    public DraweeHierarchy getHierarchy() {
        return settableDraweeHierarchy;
    }

    @Override
    public void setHierarchy(DraweeHierarchy hierarchy) {
        // A hierarchy of the wrong kind fails with ClassCastException here, whereas Fresco checks
        // it and throws IllegalArgumentException.
        settableDraweeHierarchy = (SettableDraweeHierarchy) hierarchy;
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    public void onAttach() {
        attached = true;
        if (dataSource == null && fetchedImage == null) {
            submitRequest();
        }
    }

    @Override
    public void onDetach() {
        // Detaching keeps the image, whereas Fresco releases it soon after detach unless the
        // controller is attached again.
        attached = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** Drops the fetched image; the next attach fetches again. */
    public void release() {
        if (dataSource != null) {
            dataSource.close();
            dataSource = null;
        }
        if (fetchedImage != null) {
            releaseImage(fetchedImage);
            fetchedImage = null;
            if (controllerListener != null) {
                controllerListener.onRelease(id);
            }
        }
        if (settableDraweeHierarchy != null) {
            settableDraweeHierarchy.reset();
        }
    }

    private void submitRequest() {
        if (controllerListener != null) {
            controllerListener.onSubmit(id, callerContext);
        }
        if (settableDraweeHierarchy != null) {
            settableDraweeHierarchy.setProgress(0f, true);
        }
        // This always fetches, whereas Fresco first shows an image from its memory cache, if there
        // is one, without a data source.
        final DataSource<T> source = getDataSource();
        dataSource = source;
        source.subscribe(new DataSubscriber<T>() {
            @Override
            public void onNewResult(DataSource<T> ds) {
                if (ds != dataSource) {
                    return;
                }
                T image = ds.getResult();
                ds.close();
                dataSource = null;
                if (image == null) {
                    fail(new NullPointerException("no image"));
                    return;
                }
                fetchedImage = image;
                Drawable drawable = createDrawable(image);
                if (settableDraweeHierarchy != null) {
                    settableDraweeHierarchy.setImage(drawable, 1f, true);
                }
                if (controllerListener != null) {
                    controllerListener.onFinalImageSet(id, getImageInfo(image),
                            drawable instanceof Animatable ? (Animatable) drawable : null);
                }
            }

            @Override
            public void onFailure(DataSource<T> ds) {
                if (ds != dataSource) {
                    return;
                }
                Throwable cause = ds.getFailureCause();
                ds.close();
                dataSource = null;
                fail(cause);
            }

            @Override
            public void onCancellation(DataSource<T> ds) {
            }

            @Override
            public void onProgressUpdate(DataSource<T> ds) {
            }
        }, UI_THREAD);
    }

    private void fail(Throwable cause) {
        if (settableDraweeHierarchy != null) {
            settableDraweeHierarchy.setFailure(cause);
        }
        if (controllerListener != null) {
            controllerListener.onFailure(id, cause);
        }
    }
}
