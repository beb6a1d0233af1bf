package b.a.a.a.a.h;

import android.view.View;

public interface e_2 {
    /**
     * Unlike b_2 and d_2, this returns a boolean and takes the raw adapter type.
     */
    boolean a(b.a.a.a.a.a adapter, View view, int position);
}
