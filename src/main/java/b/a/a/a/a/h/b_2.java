package b.a.a.a.a.h;

import android.view.View;

/**
 * Receives the adapter, the view that triggered the event, and that view's position.
 */
public interface b_2 {
    void a(b.a.a.a.a.a<?, ?> adapter, View view, int position);
}
