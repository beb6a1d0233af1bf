package app.ui.listener3;

import android.view.View;
import android.widget.ImageView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class RefundPrintToggleClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public RefundPrintToggleClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ImageView imgRefundPrint = (ImageView) activity.findViewById(R.id.img_refund_print);
        // The state is flipped first and the new one is sent: selected sends "1", unselected "0".
        // This saveSettingException takes no leading number, unlike SettingActivity's toggles.
        imgRefundPrint.setSelected(!imgRefundPrint.isSelected());
        if (imgRefundPrint.isSelected()) {
            activity.getViewModel().saveSettingException("refund_print", "1");
        } else {
            activity.getViewModel().saveSettingException("refund_print", "0");
        }
    }

}
