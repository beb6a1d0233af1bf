/*
 * Selects option 1 in WayBindFragment: layout_way1 gets the selected background and layout_way2
 * the normal one, and img_way1 is shown while img_way2 is hidden. img_way1's visibility is the
 * state PayWayClickListener reads on confirm, so the two listeners must stay in step.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.zenrarel.delivery.R;

public final class PayWaySelectClickListener implements View.OnClickListener {
    public final WayBindFragment fragment;

    @Override
    public final void onClick(View view) {
        WayBindFragment fragment = this.fragment;
        View root = fragment.getView();
        View imgWay2 = null;
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.layout_way1))).setBackgroundResource(R.drawable.bg_way_selected);
        View root2 = fragment.getView();
        ((LinearLayout) (root2 == null ? null : root2.findViewById(R.id.layout_way2))).setBackgroundResource(R.drawable.bg_way_normal);
        View root3 = fragment.getView();
        View imgWay1;
        if (root3 == null) {
            imgWay1 = null;
        } else {
            imgWay1 = root3.findViewById(R.id.img_way1);
        }
        // Making img_way1 VISIBLE is what later routes PayWayClickListener to loadShopToggle.
        imgWay1.setVisibility(View.VISIBLE);
        View root4 = fragment.getView();
        if (root4 != null) {
            imgWay2 = root4.findViewById(R.id.img_way2);
        }
        imgWay2.setVisibility(View.GONE);
    }

    public PayWaySelectClickListener(WayBindFragment fragment) {
        this.fragment = fragment;
    }
}
