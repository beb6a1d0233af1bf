/*
 * Shows each String posted to the observed LiveData as a toast through AppUtils, using the
 * ApplyBindFragment's current context.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentToastObserver3 implements Observer {
    public final ApplyBindFragment fragment;

    public FragmentToastObserver3(ApplyBindFragment applyBindFragment) {
        this.fragment = applyBindFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getContext is read on each change, so the context belongs to whatever the fragment is
        // attached to at that moment.
        AppUtils.showToast(fragment.getContext(), str);
    }
}
