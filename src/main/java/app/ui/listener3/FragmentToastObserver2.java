/*
 * Toasts each observed message with the paged list fragment's context.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class FragmentToastObserver2 implements Observer {
    public final PagedListFragment activity;

    public FragmentToastObserver2(PagedListFragment pagedListFragment) {
        this.activity = pagedListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        // The context is looked up per message, and getContext returns null while the fragment is
        // not attached.
        AppUtils.showToast(activity.getContext(), message);
    }
}
