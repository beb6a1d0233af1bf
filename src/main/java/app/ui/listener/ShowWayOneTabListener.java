/*
 * Click handler for the bind way picker. It gives the first way layout the normal background and
 * the second the selected one, then hides the first way's image and shows the second's.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.zenrarel.delivery.R;

public final class ShowWayOneTabListener implements android.view.View.OnClickListener {
    public final BindWayPickerFragment owner;

    public ShowWayOneTabListener(BindWayPickerFragment bindWayPickerFragment) {
        this.owner = bindWayPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View root = owner.getView();
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.layout_way1))).setBackgroundResource(R.drawable.bg_way_normal);
        root = owner.getView();
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.layout_way2))).setBackgroundResource(R.drawable.bg_way_selected);
        root = owner.getView();
        View wayOneImage = root == null ? null : root.findViewById(R.id.img_way1);
        // Image visibility follows the backgrounds: only the way with the selected background
        // keeps its image visible.
        wayOneImage.setVisibility(View.GONE);
        root = owner.getView();
        View wayTwoImage = root == null ? null : root.findViewById(R.id.img_way2);
        wayTwoImage.setVisibility(View.VISIBLE);
    }
}
