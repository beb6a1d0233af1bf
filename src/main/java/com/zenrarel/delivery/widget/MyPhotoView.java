package com.zenrarel.delivery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.ui.drawable.photo.LevelPercentDrawable;

import java.util.Objects;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图查看控件
 */
public class MyPhotoView extends PhotoView {
    public b.g.f.i.b_2<b.g.f.f.a> controller;
    public LoadSuccessListener loadSuccessListener;

    public LevelPercentDrawable listenerHolder;


    public MyPhotoView(Context context) {
        this(context, null);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Builds the controller once per instance; listenerHolder is kept in a field so a listener
        // set later can still reach it.
        if (controller == null) {

            listenerHolder = new LevelPercentDrawable();

            b.g.f.f.b_2 builder = new b.g.f.f.b_2(getResources());
            // listenerHolder must be assigned to the builder before a() builds the hierarchy.
            builder.l = listenerHolder;

            b.g.f.f.a hierarchy = builder.a();

            getContext();
            controller = new b.g.f.i.b_2<>(hierarchy);


        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The controller sees every event first; PhotoView handles it only when the controller
        // returns false.
        return controller.h(event) || super.onTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // f() runs on attach and on the end of a temporary detach, g() on their counterparts, so
        // the two calls alternate.
        controller.f();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        controller.g();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        controller.g();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        controller.f();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // An Exception thrown while drawing is printed and that frame is skipped instead of
        // propagating.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void setLoadSuccessListener(LoadSuccessListener loadSuccessListener) {
        this.loadSuccessListener = loadSuccessListener;
        // Stays null-safe if listenerHolder was never created.
        if (listenerHolder != null)
            listenerHolder.listener = loadSuccessListener;
    }


    public interface LoadSuccessListener {
    }


    @Override
    public boolean verifyDrawable(Drawable dr) {
        super.verifyDrawable(dr);
        b.g.f.h.b_2 hierarchy = controller.d;
        Objects.requireNonNull(hierarchy);
        // Returns true only for the hierarchy's d drawable; requireNonNull throws
        // NullPointerException when the controller holds no hierarchy.
        return dr == ((b.g.f.f.a) hierarchy).d;
    }
}
