package app.ui.listener3;

import android.view.View;

import app.ui.listener.ValueListFragment2;

import com.zenrarel.delivery.ui.user.SettingExceptionActivity;

public final class ExceptionTimeClickListener implements View.OnClickListener {

    public final SettingExceptionActivity activity;

    public ExceptionTimeClickListener(SettingExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The picker lists activity.getTimeValues() and is rebuilt on every click, so it always shows the
        // list's current contents.
        ValueListFragment2 dialog = new ValueListFragment2("\u8bbe\u7f6e\u65f6\u95f4", "\u5176\u4ed6\u65f6\u95f4", activity.getTimeValues());
        // Picked values go to PickTimeVoiceHandler. The dialog is shown under the tag
        // "time".
        dialog.setCallback(new PickTimeVoiceHandler(activity));
        dialog.show(activity.getSupportFragmentManager(), "time");
    }

}
