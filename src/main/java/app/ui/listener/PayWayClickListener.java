/*
 * Handles the confirm tap in WayBindFragment. It reads the current choice from img_way1's
 * visibility rather than from a stored field, so it depends on PayWaySelectClickListener having
 * set that view.
 */
package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

public final class PayWayClickListener implements View.OnClickListener {
    public final WayBindFragment fragment;

    @Override
    public final void onClick(View view) {
        WayBindFragment fragment = this.fragment;
        View root = fragment.getView();
        View imgWay1;
        if (root == null) {
            imgWay1 = null;
        } else {
            imgWay1 = root.findViewById(R.id.img_way1);
        }
        // img_way1 being VISIBLE marks option 1 as chosen. Any other state opens ApplyBindFragment
        // with the fragment's current entry, ids and bound flag.
        if (imgWay1.getVisibility() == View.VISIBLE) {
            // On this path the fragment is not dismissed and stays open while loadShopToggle runs.
            fragment.getViewModel().loadShopToggle(1, fragment.getAccount());
        } else {
            ApplyBindFragment dialog = new ApplyBindFragment(fragment.getBindEntry(), fragment.getAccount(), fragment.getPhone(), fragment.getBound());
            // Shown on the activity's fragment manager, so ApplyBindFragment stays up after this
            // fragment's dismiss() on the next line.
            dialog.show(fragment.requireActivity().getSupportFragmentManager(), "dd2");
            fragment.dismiss();
        }
    }

    public PayWayClickListener(WayBindFragment fragment) {
        this.fragment = fragment;
    }
}
