// Stand-in for Fresco's AbstractDraweeControllerBuilder: collects the request, the old controller and the listener, and builds a controller.
package com.facebook.drawee.controller;

import android.content.Context;

import com.facebook.drawee.interfaces.DraweeController;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractDraweeControllerBuilder<BUILDER extends AbstractDraweeControllerBuilder<BUILDER, REQUEST, IMAGE, INFO>, REQUEST, IMAGE, INFO> {
    private static final AtomicLong sIdCounter = new AtomicLong();

    private final Context context;
    private Object callerContext;
    private REQUEST imageRequest;
    private DraweeController oldController;
    private ControllerListener<? super INFO> controllerListener;

    protected AbstractDraweeControllerBuilder(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    protected final BUILDER getThis() {
        return (BUILDER) this;
    }

    public BUILDER setCallerContext(Object callerContext) {
        this.callerContext = callerContext;
        return getThis();
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public BUILDER setImageRequest(REQUEST imageRequest) {
        this.imageRequest = imageRequest;
        return getThis();
    }

    public REQUEST getImageRequest() {
        return imageRequest;
    }

    /** The controller being replaced; this stand-in always builds a new one. */
    public BUILDER setOldController(DraweeController oldController) {
        this.oldController = oldController;
        return getThis();
    }

    public DraweeController getOldController() {
        return oldController;
    }

    public BUILDER setControllerListener(ControllerListener<? super INFO> controllerListener) {
        this.controllerListener = controllerListener;
        return getThis();
    }

    public ControllerListener<? super INFO> getControllerListener() {
        return controllerListener;
    }

    public AbstractDraweeController build() {
        // Throws when no request is set, whereas Fresco builds the controller anyway and its fetch
        // fails for want of a request.
        if (imageRequest == null) {
            throw new IllegalStateException("no image request");
        }
        AbstractDraweeController<IMAGE, INFO> controller = obtainController("controller_" + sIdCounter.getAndIncrement());
        controller.setControllerListener(controllerListener);
        return controller;
    }

    protected abstract AbstractDraweeController<IMAGE, INFO> obtainController(String id);
}
