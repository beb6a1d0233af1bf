package app.ui.listener3;

import androidx.lifecycle.Observer;

public final class FragmentLoadingObserver implements Observer {
    public final PlatformNavFragment fragment;

    public FragmentLoadingObserver(PlatformNavFragment platformNavFragment) {
        this.fragment = platformNavFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value would throw when unboxed. True and false pick the two branches.
        Boolean loading = (Boolean) obj;
        if (loading) {
            e.v.t.g3(fragment, null, false, 3);
        } else {
            e.v.t.y2(fragment);
        }
    }
}
