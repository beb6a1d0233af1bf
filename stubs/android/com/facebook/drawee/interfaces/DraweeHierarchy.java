// Stand-in for Fresco's DraweeHierarchy: the drawable a drawee shows.
package com.facebook.drawee.interfaces;

import android.graphics.drawable.Drawable;

public interface DraweeHierarchy {
    Drawable getTopLevelDrawable();
}
