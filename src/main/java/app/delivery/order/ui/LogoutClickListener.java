/*
 * On click, builds a two-button confirmation dialog in the MineFragment's context and shows it.
 * The logout itself is left to LogoutDialogListener, which receives the same fragment.
 */
package app.delivery.order.ui;

import android.content.Context;
import android.view.View;

import app.ui.listener.TwoButtonDialog;

public final class LogoutClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public LogoutClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MineFragment owner = this.owner;
        // requireContext throws when the fragment is detached, so a click is expected only while
        // the fragment is attached.
        Context context = owner.requireContext();
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setTopText("\u9000\u51fa\u767b\u5f55");
        dialog.setDialogListener(new LogoutDialogListener(owner));
        dialog.setTitleText("\u786e\u5b9a\u9000\u51fa\u767b\u5f55\uff1f");
        dialog.showDialog();
    }
}
