// Stand-in for Fresco's DraweeHolder: joins a hierarchy and a controller to a view, attaching the controller while the view is attached.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;

public class DraweeHolder<DH extends DraweeHierarchy> {
    private DH hierarchy;
    private DraweeController controller;
    private boolean attached;

    public DraweeHolder(DH hierarchy) {
        if (hierarchy != null) {
            setHierarchy(hierarchy);
        }
    }

    public static <DH extends DraweeHierarchy> DraweeHolder<DH> create(DH hierarchy, Context context) {
        return new DraweeHolder<>(hierarchy);
    }

    public void onAttach() {
        if (!attached) {
            attached = true;
            // A hierarchy on the controller is enough to attach it here; Fresco also waits until
            // the hierarchy's top-level drawable is visible.
            if (controller != null && controller.getHierarchy() != null) {
                controller.onAttach();
            }
        }
    }

    public void onDetach() {
        if (attached) {
            attached = false;
            if (controller != null) {
                controller.onDetach();
            }
        }
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return controller != null && controller.onTouchEvent(event);
    }

    public void setController(DraweeController draweeController) {
        boolean wasAttached = attached;
        if (wasAttached && controller != null) {
            controller.onDetach();
        }
        if (controller != null) {
            controller.setHierarchy(null);
        }
        controller = draweeController;
        if (controller != null) {
            controller.setHierarchy(hierarchy);
            if (wasAttached && hierarchy != null) {
                controller.onAttach();
            }
        }
    }

    public DraweeController getController() {
        return controller;
    }

    public void setHierarchy(DH draweeHierarchy) {
        hierarchy = draweeHierarchy;
        if (controller != null) {
            controller.setHierarchy(hierarchy);
        }
    }

    public DH getHierarchy() {
        if (hierarchy == null) {
            throw new NullPointerException("hierarchy");
        }
        return hierarchy;
    }

    public boolean hasHierarchy() {
        return hierarchy != null;
    }

    public Drawable getTopLevelDrawable() {
        return hierarchy == null ? null : hierarchy.getTopLevelDrawable();
    }
}
