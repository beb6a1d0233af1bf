package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;

/**
 * Passes each emitted message to Q2 and then calls e(false, false), on every emission.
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
        i.t.c.h_2.e(accountBindFragment, "this$0");
        // requireContext() throws IllegalStateException when the fragment is not attached.
        Context requireContext = accountBindFragment.requireContext();
        i.t.c.h_2.d(requireContext, "requireContext()");
        i.t.c.h_2.d(str, "it");
        e.v.t.Q2(requireContext, str);
        accountBindFragment.e(false, false);
    }
}
