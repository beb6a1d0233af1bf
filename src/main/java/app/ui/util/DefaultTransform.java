package app.ui.util;

import b.l.a.a.b.c.b_2;

public final class DefaultTransform implements b_2 {

    /**
     * Shared instance. The class declares no fields, so one copy can serve every caller.
     */
    public static final DefaultTransform instance = new DefaultTransform();
}
