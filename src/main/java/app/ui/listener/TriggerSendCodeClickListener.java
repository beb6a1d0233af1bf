/*
 * Forwards the click to tv_send_code, so whatever listener tv_send_code has runs as if that view
 * had been tapped.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrarel.delivery.R;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerSendCodeClickListener implements View.OnClickListener {
    public final BindStepDialog fragment;

    public TriggerSendCodeClickListener(BindStepDialog bindStepDialog) {
        this.fragment = bindStepDialog;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // If getView() is null or tv_send_code is not found, calling callOnClick on null throws a
        // NullPointerException.
        View view2 = fragment2.getView();
        ((TextView) (view2 == null ? null : view2.findViewById(R.id.tv_send_code))).callOnClick();
    }
}
