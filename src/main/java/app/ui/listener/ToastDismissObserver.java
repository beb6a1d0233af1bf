/*
 * Hands each emitted String, with DeliveryBindFragment's context, to AppUtils.openUrl.
 * requireContext is read first, so a value arriving while the fragment is detached throws before
 * openUrl runs.
 */
package app.ui.listener;

import android.content.Context;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Each authorisation address goes to AppUtils.openUrl, and then dismiss() runs on the fragment.
 */
public final class ToastDismissObserver implements Observer {
    public final DeliveryBindFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DeliveryBindFragment fragment = this.fragment;
        String message = (String) obj;
        Context context = fragment.requireContext();
        AppUtils.openUrl(context, message);
        fragment.dismiss();
    }

    public ToastDismissObserver(DeliveryBindFragment fragment) {
        this.fragment = fragment;
    }
}
