/*
 * Click handler that opens the same time picker as ExceptionTimeAltClick, with the same titles and
 * values. It routes the chosen value to NewOrderSendVoiceHandler instead.
 */
package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows ValueListFragment2 over this$0.getTimeValues() under tag "time". The chosen value goes to
 * NewOrderSendVoiceHandler.
 */
public final class ExceptionTimeClick implements View.OnClickListener {
    public final SettingExceptionActivity activity;

    @Override

    public final void onClick(View view) {
        SettingExceptionActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A new fragment and callback are made on each click, and the callback is given the
        // activity reference.
        ValueListFragment2 valueListFragment2 = new ValueListFragment2("设置时间", "其他时间", this$0.getTimeValues());
        valueListFragment2.setCallback(new NewOrderSendVoiceHandler(this$0));
        // Shown under the shared "time" tag. Repeated clicks each add a new dialog instance.
        valueListFragment2.show(this$0.getSupportFragmentManager(), "time");
    }

    public ExceptionTimeClick(SettingExceptionActivity settingExceptionActivity) {
        this.activity = settingExceptionActivity;
    }
}
