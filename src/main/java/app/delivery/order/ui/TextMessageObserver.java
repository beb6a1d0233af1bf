/*
 * Shows each String value emitted to this observer as a toast in the MineFragment's context.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import androidx.lifecycle.Observer;

public final class TextMessageObserver implements Observer {
    public final MineFragment owner;

    public TextMessageObserver(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        MineFragment owner = this.owner;
        String message = (String) obj;
        AppUtils.showToast(owner.getContext(), message);
    }
}
