/*
 * Starts platform authorisation from a navigation fragment, choosing the path by the nav entry's
 * handle type.
 */
package app.ui.listener3;

import android.content.Context;
import android.view.View;

import app.ui.listener.PlatformBindDialog;
import app.util.AppUtils;
import androidx.fragment.app.DialogFragment;

public final class FragmentGrantClickListener implements View.OnClickListener {
    public final PlatformNavFragment fragment;

    public FragmentGrantClickListener(PlatformNavFragment platformNavFragment) {
        this.fragment = platformNavFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the exact value "alert" shows the in-app bind dialog on the child fragment manager;
        // any other type, null included, opens the grant URL through AppUtils.
        if ("alert".equals(fragment.getNavEntry().getHandle_type())) {
            DialogFragment dialog = new PlatformBindDialog(fragment.getNavEntry());
            dialog.show(fragment.getChildFragmentManager(), "bind");
        } else {
            Context context = fragment.requireContext();
            AppUtils.openUrl(context, fragment.getNavEntry().getGrant_url());
        }
    }
}
