/*
 * Shows the customer service dialog with a title, confirm text and QR code image, all taken from
 * the loaded registration info. The service icon is hidden on every click.
 */
package app.login;

import android.view.View;

import app.ui.listener.MessageDialog;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.CustomerEntry;
import com.zenrarel.delivery.entity.RegisterInfoEntry;
import com.zenrarel.delivery.ui.login.RegActivity;

import app.util.AppUtils;

public final class ServiceQrClick implements View.OnClickListener {
    public final RegActivity host;

    public ServiceQrClick(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        View serviceView = host.findViewById(R.id.img_service);
        // The icon is hidden even when registerInfo is still empty and no dialog opens.
        serviceView.setVisibility(View.GONE);
        if (host.getViewModel().registerInfo.getValue() != null) {
            MessageDialog dialog = new MessageDialog(host);
            RegisterInfoEntry value = host.getViewModel().registerInfo.getValue();
            // split takes a regex, so the pipe is escaped; the message must contain a "|" because
            // index 1 is read. "Add us|OK" gives the title "Add us" and the button text "OK".
            CustomerEntry customer = value.getCustomer();
            // message holds two parts separated by "|"
            String[] parts = customer.getMsg().toString().split("\\|");
            dialog.titleView.setText(parts[0]);
            dialog.confirmView.setText(parts[1]);
            // The QR code image is loaded from the customer's qr_code into the dialog's icon view.
            AppUtils.loadImage(dialog.iconView, customer.getQr_code(), -1, false, 0);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
