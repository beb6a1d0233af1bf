package app.ui.listener;

import android.view.View;

import com.zenrarel.delivery.R;

/**
 * Submits the bind directly when option 1 is already marked; otherwise opens a choice dialog.
 */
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
        // img_way1 being VISIBLE marks option 1 as chosen. Any other state opens WayChoiceDialog
        // with the fragment's current platform, ids and changeAccount flag.
        if (imgWay1.getVisibility() == View.VISIBLE) {
            fragment.getViewModel().submitBind(1, fragment.shopId, fragment.storeId);
        } else {
            WayChoiceDialog dialog = new WayChoiceDialog(fragment.platform, fragment.shopId, fragment.storeId, fragment.changeAccount);
            dialog.show(fragment.requireActivity().getSupportFragmentManager(), "dd2");
            fragment.dismiss();
        }
    }

    public PayWayClickListener(WayBindFragment fragment) {
        this.fragment = fragment;
    }
}
