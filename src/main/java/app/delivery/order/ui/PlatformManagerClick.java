/*
 * Opens the platform management screen from the host fragment when the bound view is clicked.
 */
package app.delivery.order.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.user.PlatformMangerActivity;

import app.util.AppUtils;

public final class PlatformManagerClick implements View.OnClickListener {
    public final MineFragment host;

    public PlatformManagerClick(MineFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = host.getActivity();
        // getActivity returns null while the fragment is not attached, and in that case the click
        // does nothing.
        if (activity != null) {
            AppUtils.startActivity(activity, PlatformMangerActivity.class);
        }
    }
}
