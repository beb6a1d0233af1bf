/*
 * LiveData observer that writes each emitted value into the tv_print_delivery_time text view of
 * the print settings activity.
 */
package app.print.listeners;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

public final class DeliveryTimeObserver implements Observer {
    public final PrintSettingActivity activity;

    public DeliveryTimeObserver(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AppCompatActivity activity = this.activity;
        // The cast assumes the observed LiveData carries strings, and any other type throws
        // ClassCastException.
        String time = (String) obj;
        ((TextView) activity.findViewById(R.id.tv_print_delivery_time)).setText(time);
    }
}
