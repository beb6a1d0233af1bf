package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentToastObserver2 implements Observer {
    public final PlatformBindDialog fragment;

    public FragmentToastObserver2(PlatformBindDialog platformBindDialog) {
        this.fragment = platformBindDialog;
    }

    /**
     * Passes each message to q3 with the fragment's context. getContext() is null once the
     * fragment is detached.
     */
    @Override
    public final void onChanged(Object obj) {
        Fragment fragment2 = this.fragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        e.v.t.q3(fragment2, fragment2.getContext(), str, 0, 4);
    }
}
