/*
 * Each emitted TipsMenuContent opens a new TipsPickerDialog over the order action dialog. The
 * picker is built from an empty first string, the content's tips menu entry and a fixed third
 * string. The emitted value is cast to TipsMenuContent without a type check, and each emission
 * shows another picker.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.TipsMenuContent;

public final class TipsMenuObserver implements Observer {
    public final OrderActionDialog dialog;

    public TipsMenuObserver(OrderActionDialog orderActionDialog) {
        this.dialog = orderActionDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        OrderActionDialog dialog = this.dialog;
        TipsMenuContent content = (TipsMenuContent) obj;
        TipsPickerDialog tipsDialog = new TipsPickerDialog("", content.getTipsMenuEntry(), "\u5176\u4ed6\u91d1\u989d");
        tipsDialog.setOnValueSelected(new SubmitTipsAction(dialog));
        // Uses the order dialog's child fragment manager with tag tips; picks go to
        // SubmitTipsAction.
        tipsDialog.show(dialog.getChildFragmentManager(), "tips");
    }
}
