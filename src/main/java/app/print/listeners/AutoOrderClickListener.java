/*
 * Click handler that toggles the auto-order setting on the print settings screen: it reads whether
 * the img_meituan_auto image is selected and posts the opposite value through the activity's view
 * model.
 */
package app.print.listeners;

import android.view.View;
import android.widget.ImageView;

import app.print.viewmodel.PrintViewModel;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

public final class AutoOrderClickListener implements View.OnClickListener {
    public final PrintSettingActivity activity;

    public AutoOrderClickListener(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        PrintSettingActivity printSettingActivity = this.activity;
        // The selected state is the current flag, so posting 0 when it is on and 1 when it is off
        // flips it. The first argument stays -1 in both branches.
        if (((ImageView) printSettingActivity.findViewById(R.id.img_meituan_auto)).isSelected()) {
            printSettingActivity.getViewModel().postAutoSettings(-1, 0);
        } else {
            printSettingActivity.getViewModel().postAutoSettings(-1, 1);
        }
    }
}
