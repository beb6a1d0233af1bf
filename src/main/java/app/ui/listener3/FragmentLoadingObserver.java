/*
 * Shows or hides the shared loading indicator on the platform navigation fragment to follow a
 * Boolean loading flag.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class FragmentLoadingObserver implements Observer {
    public final PlatformNavFragment fragment;

    public FragmentLoadingObserver(PlatformNavFragment platformNavFragment) {
        this.fragment = platformNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // Unboxing means a null emission throws.
        if (loading) {
            AppUtils.showLoading(fragment);
        } else {
            AppUtils.hideLoading(fragment);
        }
    }
}
