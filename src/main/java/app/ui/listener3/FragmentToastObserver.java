/*
 * Shows each observed message as a toast using the platform navigation fragment's context.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class FragmentToastObserver implements Observer {
    public final PlatformNavFragment fragment;

    public FragmentToastObserver(PlatformNavFragment platformNavFragment) {
        this.fragment = platformNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        // The context comes from getContext on every emission, which is null while the fragment is
        // not attached.
        AppUtils.showToast(fragment.getContext(), message);
    }
}
