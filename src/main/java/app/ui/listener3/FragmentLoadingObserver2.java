/*
 * Shows the shared loading indicator on the paged list fragment while the observed flag is true
 * and hides it when it is false.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;
import app.util.AppUtils;

public final class FragmentLoadingObserver2 implements Observer {
    public final PagedListFragment activity;

    public FragmentLoadingObserver2(PagedListFragment pagedListFragment) {
        this.activity = pagedListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean loading = (Boolean) obj;
        // A null emission fails when the Boolean is unboxed.
        if (loading) {
            AppUtils.showLoading(activity);
        } else {
            AppUtils.hideLoading(activity);
        }
    }
}
