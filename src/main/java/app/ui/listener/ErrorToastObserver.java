package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;

/**
 * Passes each message to e.v.t.Q2 and then calls d(). requireContext throws when the fragment is
 * detached.
 */
public final class ErrorToastObserver implements Observer {
    public final WayBindFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        WayBindFragment fragment = this.fragment;
        String message = (String) obj;
        Context context = fragment.requireContext();
        e.v.t.Q2(context, message);
        fragment.d();
    }

    public ErrorToastObserver(WayBindFragment fragment) {
        this.fragment = fragment;
    }
}
