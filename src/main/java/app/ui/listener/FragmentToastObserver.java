/*
 * Shows emitted messages as toasts for any Fragment, where the sibling toast observers are each
 * typed to one fragment class.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.util.AppUtils;

/**
 * Passes each emitted String to AppUtils.showToast with the fragment's context.
 */
public final class FragmentToastObserver implements Observer {
    public final Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        String message = (String) obj;
        // getContext, not requireContext, is used, so a detached fragment passes a null context on
        // to AppUtils.showToast rather than throwing here.
        AppUtils.showToast(fragment.getContext(), message);
    }

    public FragmentToastObserver(Fragment fragment) {
        this.fragment = fragment;
    }
}
