// Stand-in for Fresco's DraweeController: loads the image of a drawee while it is attached.
package com.facebook.drawee.interfaces;

import android.view.MotionEvent;

public interface DraweeController {
    DraweeHierarchy getHierarchy();

    void setHierarchy(DraweeHierarchy hierarchy);

    void onAttach();

    void onDetach();

    boolean onTouchEvent(MotionEvent event);
}
