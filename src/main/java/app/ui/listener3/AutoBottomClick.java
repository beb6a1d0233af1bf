/*
 * Click handler that opens a TabPopup under the img_auto_bottom view, starting from the current
 * auto_bottom value held in the activity's setting LiveData. While that setting is still null the
 * click does nothing. The popup's listener is an AutoBottomSettingLambda bound to the same
 * activity.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.TextView;

import app.ui.listener.TabPopup;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SettingEntry;
import com.zenrarel.delivery.ui.user.SettingDouDiActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AutoBottomClick implements View.OnClickListener {
    /**
     * Activity whose view model and views the handler reads. It is set once in the constructor.
     */
    public final SettingDouDiActivity activity;

    @Override

    public final void onClick(View view) {
        SettingDouDiActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Guards against a setting that has not loaded yet. Without this check, checkNotNull below
        // would throw.
        if (this$0.getViewModel().getSetting().getValue() != null) {
            SettingEntry value = this$0.getViewModel().getSetting().getValue();
            Intrinsics.checkNotNull(value);
            TabPopup tabPopup = new TabPopup(this$0, value.getAuto_bottom());
            AutoBottomSettingLambda autoBottomSettingLambda = new AutoBottomSettingLambda(this$0);
            Intrinsics.checkNotNullParameter(autoBottomSettingLambda, "e");
            Intrinsics.checkNotNullParameter(autoBottomSettingLambda, "<set-?>");
            tabPopup.setLinsnter(autoBottomSettingLambda);
            // The anchor is cast to TextView, so a different view type under img_auto_bottom
            // throws ClassCastException. The 0 and -40 shift the popup relative to that anchor.
            tabPopup.showAsDropDown((TextView) this$0.findViewById(R.id.img_auto_bottom), 0, -40, 5);
        }
    }

    public AutoBottomClick(SettingDouDiActivity settingDouDiActivity) {
        this.activity = settingDouDiActivity;
    }
}
