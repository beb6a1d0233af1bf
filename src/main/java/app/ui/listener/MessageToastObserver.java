package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class MessageToastObserver implements Observer {
    public final AccountBindFragment fragment;

    public MessageToastObserver(AccountBindFragment accountBindFragment) {
        this.fragment = accountBindFragment;
    }

    /**
     * Passes each message to AppUtils.showToast with the fragment's context. getContext() is null once the
     * fragment is detached.
     */
    @Override
    public final void onChanged(Object obj) {
        Fragment fragment2 = this.fragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        AppUtils.showToast(fragment2.getContext(), str);
    }
}
