package b.a.a.a.a.h;

import android.view.View;

public interface d_2 {

    /**
     * Same shape as b_2. The listeners in app.ui.listener implement this interface.
     */
    void a(b.a.a.a.a.a<?, ?> adapter, View view, int position);
}
