/*
 * Fills the exception settings screen from a loaded SettingExceptionEntry. Text rows receive the
 * entry's string values unchanged. Each switch image is marked selected only when its flag equals
 * exactly 1, so 0 or any other number shows it as off. The activity's own print state is refreshed
 * through updatePrintText once every view has been written.
 */
package app.ui.listener3;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SettingExceptionEntry;
import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class SettingExceptionDataObserver implements Observer {
    public final SettingExceptionActivity activity;

    public SettingExceptionDataObserver(SettingExceptionActivity settingExceptionActivity) {
        this.activity = settingExceptionActivity;
    }

    /**
     * Each emission rewrites every field on the screen, so a newer entry fully replaces what an
     * earlier one showed; for example, a flag changing from 1 to 2 turns its image off.
     */
    @Override
    public final void onChanged(Object obj) {
        // The cast assumes the observed value is a non-null SettingExceptionEntry; null would
        // throw at the first getter.
        SettingExceptionEntry entry = (SettingExceptionEntry) obj;
        // printId is assigned first so that it is already in place when updatePrintText is called
        // at the end.
        activity.setPrintId(entry.getPrint_ids());
        ((TextView) activity.findViewById(R.id.tv_new_order_send)).setText(entry.getNew_order_send());
        ((TextView) activity.findViewById(R.id.tv_receiving_time)).setText(entry.getReceiving_time());
        ((TextView) activity.findViewById(R.id.tv_pick_time)).setText(entry.getPick_time());
        ((TextView) activity.findViewById(R.id.tv_expect_time)).setText(entry.getExpect_time());
        ((ImageView) activity.findViewById(R.id.img_excep_print)).setSelected(entry.getExcep_print() == 1);
        ((ImageView) activity.findViewById(R.id.img_excep_voice)).setSelected(entry.getExcep_voice() == 1);
        ((ImageView) activity.findViewById(R.id.img_user_urge_print)).setSelected(entry.getUser_urge_print() == 1);
        ((ImageView) activity.findViewById(R.id.img_rider_cancel)).setSelected(entry.getRider_cancel() == 1);
        ((ImageView) activity.findViewById(R.id.img_refund_print)).setSelected(entry.getRefund_print() == 1);
        ((ImageView) activity.findViewById(R.id.img_user_cancel)).setSelected(entry.getUser_cancel() == 1);
        ((ImageView) activity.findViewById(R.id.img_rider_exc_voice)).setSelected(entry.getRider_exc_voice() == 1);
        ((TextView) activity.findViewById(R.id.tv_new_order_send_voice)).setText(entry.getNew_order_send_voice());
        ((TextView) activity.findViewById(R.id.tv_receiving_time_voice)).setText(entry.getReceiving_time_voice());
        ((TextView) activity.findViewById(R.id.tv_pick_time_voice)).setText(entry.getPick_time_voice());
        ((TextView) activity.findViewById(R.id.tv_expect_time_voice)).setText(entry.getExpect_time_voice());
        ((ImageView) activity.findViewById(R.id.img_user_urge_voice)).setSelected(entry.getUser_urge_voice() == 1);
        ((ImageView) activity.findViewById(R.id.img_rider_cancel_voice)).setSelected(entry.getRider_cancel_voice() == 1);
        ((ImageView) activity.findViewById(R.id.img_refund_voice)).setSelected(entry.getRefund_voice() == 1);
        ((ImageView) activity.findViewById(R.id.img_user_cancel_voice)).setSelected(entry.getUser_cancel_voice() == 1);
        ((ImageView) activity.findViewById(R.id.img_rider_exc_print)).setSelected(entry.getRider_exc_print() == 1);
        // Calling this after all the setters means it runs with this entry's print_ids already
        // stored on the activity.
        activity.updatePrintText();
    }
}
