/*
 * Marks the second delivery way on DeliveryWayFragment, the reverse of WayTwoSelectedListener.
 * ConfirmWayClickListener later checks whether img_way1 is visible, so after this click its
 * confirm opens the account fragment instead of loading order text.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zenrarel.delivery.R;

import kotlin.jvm.internal.Intrinsics;

public final class WayOneSelectedListener implements View.OnClickListener {
    public final DeliveryWayFragment fragment;

    public WayOneSelectedListener(DeliveryWayFragment deliveryWayFragment) {
        this.fragment = deliveryWayFragment;
    }

    /**
     * Marks the second way: layout_way2 gets the selected background, img_way1 becomes GONE and
     * img_way2 VISIBLE.
     */
    @Override
    public final void onClick(View view) {
        Fragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // getView() is fetched again for each lookup; a null view or a missing layout makes the
        // cast call throw.
        View view2 = fragment2.getView();
        ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.layout_way1))).setBackgroundResource(R.drawable.bg_way_normal);
        View view3 = fragment2.getView();
        ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.layout_way2))).setBackgroundResource(R.drawable.bg_way_selected);
        View view4 = fragment2.getView();
        View findViewById = view4 == null ? null : view4.findViewById(R.id.img_way1);
        // The Kotlin not-null check throws if img_way1 cannot be found.
        Intrinsics.checkNotNullExpressionValue(findViewById, "img_way1");
        // GONE, not INVISIBLE, and either one sends ConfirmWayClickListener down its account
        // branch.
        findViewById.setVisibility(View.GONE);
        View view5 = fragment2.getView();
        View findViewById2 = view5 != null ? view5.findViewById(R.id.img_way2) : null;
        Intrinsics.checkNotNullExpressionValue(findViewById2, "img_way2");
        findViewById2.setVisibility(View.VISIBLE);
    }
}
