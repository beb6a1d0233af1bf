/*
 * Click handler for the print settings screen. It reads whether the img_auto_print image is
 * selected and asks the activity's view model to post the inverse through postAutoSettings.
 */
package app.print.listeners;

import android.view.View;
import android.widget.ImageView;

import app.print.viewmodel.PrintViewModel;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.print.PrintSettingActivity;

public final class AutoPrintToggleClick implements View.OnClickListener {
    public final PrintSettingActivity activity;

    public AutoPrintToggleClick(PrintSettingActivity printSettingActivity) {
        this.activity = printSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        PrintSettingActivity activity = this.activity;
        // Sends the opposite of the current auto print state
        if (((ImageView) activity.findViewById(R.id.img_auto_print)).isSelected()) {
            // Selected maps to 0 and unselected to 1, and both calls pass -1 as the second
            // argument. The image's selected state is only read here, never changed.
            activity.getViewModel().postAutoSettings(0, -1);
        } else {
            activity.getViewModel().postAutoSettings(1, -1);
        }
    }
}
