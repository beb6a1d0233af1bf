package app.ui.listener3;

import android.content.Context;
import android.view.View;

import app.ui.listener.PlatformBindDialog;

public final class FragmentGrantClickListener implements View.OnClickListener {
    public final PlatformNavFragment fragment;

    public FragmentGrantClickListener(PlatformNavFragment platformNavFragment) {
        this.fragment = platformNavFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact string "alert" opens the bind dialog. Any other handle type, null
        // included, goes to the grant URL.
        if ("alert".equals(fragment.platform.getHandle_type())) {
            e.n.a.k_2 dialog = new PlatformBindDialog(fragment.platform);
            dialog.h(fragment.getChildFragmentManager(), "bind");
        } else {
            // requireContext throws IllegalStateException when the fragment is not attached.
            Context context = fragment.requireContext();
            e.v.t.Q2(context, fragment.platform.getGrant_url());
        }
    }
}
