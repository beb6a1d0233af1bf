package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Opens each authorisation address (AppUtils.openUrl) and then calls dismiss(). requireContext throws when the fragment is
 * detached.
 */
public final class ErrorToastObserver implements Observer {
    public final WayBindFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        WayBindFragment fragment = this.fragment;
        String message = (String) obj;
        Context context = fragment.requireContext();
        AppUtils.openUrl(context, message);
        fragment.dismiss();
    }

    public ErrorToastObserver(WayBindFragment fragment) {
        this.fragment = fragment;
    }
}
