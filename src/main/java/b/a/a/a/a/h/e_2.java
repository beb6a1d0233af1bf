/*
 * Long-click counterpart that forwards each item long click to a and returns a's result unchanged
 * as the listener's consumed flag.
 */
package b.a.a.a.a.h;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public interface e_2 extends OnItemLongClickListener {
    boolean a(BaseQuickAdapter adapter, View view, int position);

    @Override
    default boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        return a(adapter, view, position);
    }
}
