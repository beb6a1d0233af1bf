/*
 * Keeps HandleTimePopup's day list and child list in step: a tap marks that index selected on the
 * day adapter, redraws it, and fills the child adapter from the matching HandleTimeEntry.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.HandleTimeEntry;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class HandleTimeItemClickListener implements b.a.a.a.a.h.d_2 {
    public final HandleTimePopup popup;
    public final List list;

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        HandleTimePopup popup = this.popup;
        List list = this.list;
        popup.getDayAdapter().setSelectedIndex(position);
        popup.getDayAdapter().notifyDataSetChanged();
        // The index is read back from the day adapter, so list must hold the same entries in the
        // same order as the day adapter's rows.
        popup.getChildAdapter().setList(((HandleTimeEntry) list.get(popup.getDayAdapter().getSelectedIndex())).getChilds());
    }

    public HandleTimeItemClickListener(HandleTimePopup popup, List list) {
        this.popup = popup;
        this.list = list;
    }
}
