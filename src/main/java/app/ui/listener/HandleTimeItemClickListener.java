package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.entity.HandleTimeEntry;

import java.util.List;

/**
 * Selecting a group redraws the group list and shows that group's children.
 */
public final class HandleTimeItemClickListener implements b.a.a.a.a.h.d_2 {
    public final HandleTimePopup popup;
    public final List list;

    @Override
    public final void a(b.a.a.a.a.a adapter, View view, int position) {
        HandleTimePopup popup = this.popup;
        List list = this.list;
        popup.getGroupAdapter().selectedPosition = position;
        popup.getGroupAdapter().notifyDataSetChanged();
        // list must line up with the group adapter, since position indexes it and has to be below
        // list's size.
        popup.getChildAdapter().setList(((HandleTimeEntry) list.get(popup.getGroupAdapter().selectedPosition)).getChilds());
    }

    public HandleTimeItemClickListener(HandleTimePopup popup, List list) {
        this.popup = popup;
        this.list = list;
    }
}
