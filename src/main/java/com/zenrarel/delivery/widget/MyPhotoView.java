/*
 * Zoomable PhotoView that carries a Fresco DraweeHolder whose hierarchy uses a
 * LevelPercentDrawable as its progress-bar image. The holder's attach state follows the view's
 * window and temporary-detach callbacks, and touches go to the holder before PhotoView's gesture
 * handling. verifyDrawable accepts the hierarchy's top-level drawable so that its invalidations
 * reach this view. A LoadSuccessListener set on the view is forwarded to that progress drawable.
 */
package com.zenrarel.delivery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.ui.drawable.photo.LevelPercentDrawable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;

import java.util.Objects;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图查看控件
 */
public class MyPhotoView extends PhotoView {
    /**
     * Created in the constructor and then used without a null check by the touch, lifecycle and
     * verifyDrawable overrides.
     */
    public DraweeHolder<GenericDraweeHierarchy> controller;
    public LoadSuccessListener loadSuccessListener;

    /**
     * Progress drawable placed in the hierarchy; setLoadSuccessListener writes its listener field.
     */
    public LevelPercentDrawable listenerHolder;


    public MyPhotoView(Context context) {
        this(context, null);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (controller == null) {

            listenerHolder = new LevelPercentDrawable();

            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            // listenerHolder must be assigned to the builder before build() builds the hierarchy.
            builder.setProgressBarImage(listenerHolder);

            GenericDraweeHierarchy hierarchy = builder.build();

            controller = DraweeHolder.create(hierarchy, getContext());


        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the holder consumes the event, PhotoView's own zoom and drag handling does not see
        // it.
        return controller.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAttach() runs on attach and on the end of a temporary detach, onDetach() on their
        // counterparts, so the two calls alternate.
        controller.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controller.onDetach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        controller.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        controller.onAttach();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Any exception from PhotoView's drawing is printed and swallowed, so that frame is
            // skipped instead of crashing the view.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Stores the listener on the view and on the progress drawable, which exists once construction
     * finishes; passing null clears both.
     */
    public void setLoadSuccessListener(LoadSuccessListener loadSuccessListener) {
        this.loadSuccessListener = loadSuccessListener;
        if (listenerHolder != null)
            listenerHolder.listener = loadSuccessListener;
    }


    /**
     * Declares no methods, so it acts only as a marker type handed to LevelPercentDrawable.
     */
    public interface LoadSuccessListener {
    }


    @Override
    public boolean verifyDrawable(Drawable dr) {
        boolean verified = super.verifyDrawable(dr);
        DraweeHierarchy hierarchy = controller.getHierarchy();
        Objects.requireNonNull(hierarchy);
        // Returns true for drawables the superclass accepts and for the hierarchy's top-level drawable;
        // requireNonNull throws NullPointerException when the controller holds no hierarchy.
        return verified || dr == hierarchy.getTopLevelDrawable();
    }
}
