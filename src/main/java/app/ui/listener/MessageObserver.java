/*
 * Observes an account bind fragment: each emitted value is cast to String and handed, with the
 * fragment's required context, to AppUtils.openUrl before the fragment is dismissed.
 */
package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Opens each emitted authorisation address (AppUtils.openUrl) and then calls dismiss(), on every emission.
 */
public final class MessageObserver implements Observer {
    public final AccountBindFragment owner;

    public MessageObserver(AccountBindFragment accountBindFragment) {
        this.owner = accountBindFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AccountBindFragment accountBindFragment = this.owner;
        String str = (String) obj;
        // requireContext() throws IllegalStateException when the fragment is not attached, so an
        // emission after detach stops before openUrl and dismiss run.
        Context requireContext = accountBindFragment.requireContext();
        AppUtils.openUrl(requireContext, str);
        accountBindFragment.dismiss();
    }
}
