package app.ui.listener;

import android.widget.PopupWindow;

import java.util.List;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final List list;
    public final ShopMenuPopup2 owner;

    public PopupDismissListener(ShopMenuPopup2 shopMenuPopup, List list) {
        this.owner = shopMenuPopup;
        this.list = list;
    }

    /**
     * Reports the whole list on every dismissal, whatever closed the popup. With no onSelected
     * set, dismissal ends by throwing.
     */
    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ShopMenuPopup2 shopMenuPopup = this.owner;
        List list = this.list;
        i.t.c.h_2.e(shopMenuPopup, "this$0");
        i.t.c.h_2.e(list, "$list");
        i.t.b.l_2 listener = shopMenuPopup.onSelected;
        if (listener != null) {
            listener.invoke(list);
        } else {
            i.t.c.h_2.l("linsnter");
            throw null;
        }
    }
}
