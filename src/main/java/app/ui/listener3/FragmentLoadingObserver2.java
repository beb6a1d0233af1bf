package app.ui.listener3;

import androidx.lifecycle.Observer;

public final class FragmentLoadingObserver2 implements Observer {
    public final PagedListFragment activity;

    public FragmentLoadingObserver2(PagedListFragment pagedListFragment) {
        this.activity = pagedListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would throw when unboxed, so the source must emit only true or false.
        Boolean loading = (Boolean) obj;
        if (loading) {
            e.v.t.g3(activity, null, false, 3);
        } else {
            e.v.t.y2(activity);
        }
    }
}
