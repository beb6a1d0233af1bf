/*
 * Item-child click listener whose default onItemChildClick forwards every child click to the
 * abstract method a, passing the adapter, view and position unchanged.
 */
package b.a.a.a.a.h;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public interface b_2 extends OnItemChildClickListener {
    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        a(adapter, view, position);
    }
}
