/*
 * Starts ServiceActivity, with no extras, from the activity hosting the owning MineFragment
 * whenever the bound view is clicked.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.user.ServiceActivity;

public final class ServiceClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public ServiceClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // getActivity returns null for a detached fragment, in which case the click is ignored.
        if (activity != null) {
            AppUtils.startActivity(activity, ServiceActivity.class);
        }
    }
}
