package app.ui.util;

import b.l.a.a.b.c.c;

public final class DefaultCallback implements c {

    /**
     * Shared instance. The class declares no fields, so one copy can serve every caller.
     */
    public static final DefaultCallback instance = new DefaultCallback();
}
