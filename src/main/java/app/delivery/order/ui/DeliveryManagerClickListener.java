/*
 * Click handler on the MineFragment screen that starts DeliveryManagerActivity through AppUtils,
 * using the fragment's current host activity as the launching context.
 */
package app.delivery.order.ui;

import app.util.AppUtils;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenrarel.delivery.ui.user.DeliveryManagerActivity;

public final class DeliveryManagerClickListener implements View.OnClickListener {
    public final MineFragment owner;

    public DeliveryManagerClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = this.owner.getActivity();
        // This is null when the fragment is not attached, and the click is then dropped.
        if (activity != null) {
            AppUtils.startActivity(activity, DeliveryManagerActivity.class);
        }
    }
}
