/*
 * Asks for confirmation on the service QR screen: a two-button dialog with a fixed title is shown,
 * and the button result goes to ServiceQrListener.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.TwoButtonDialog;

import com.zenrarel.delivery.ui.user.ServiceQrActivity;

public final class ServiceQrCancelClickListener implements View.OnClickListener {
    public final ServiceQrActivity activity;

    public ServiceQrCancelClickListener(ServiceQrActivity serviceQrActivity) {
        this.activity = serviceQrActivity;
    }

    @Override
    public final void onClick(View view) {
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.setTitleText("\u786e\u5b9a\u6ce8\u9500\uff1f");
        dialog.setDialogListener(new ServiceQrListener(activity));
        dialog.showDialog();
    }
}
