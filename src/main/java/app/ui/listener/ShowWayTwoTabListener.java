/*
 * Click handler for the bind way picker. It gives the first way layout the selected background and
 * the second the normal one, then shows the first way's image and hides the second's.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.zenrarel.delivery.R;

public final class ShowWayTwoTabListener implements android.view.View.OnClickListener {
    public final BindWayPickerFragment owner;

    public ShowWayTwoTabListener(BindWayPickerFragment bindWayPickerFragment) {
        this.owner = bindWayPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View root = owner.getView();
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.layout_way1))).setBackgroundResource(R.drawable.bg_way_selected);
        root = owner.getView();
        ((LinearLayout) (root == null ? null : root.findViewById(R.id.layout_way2))).setBackgroundResource(R.drawable.bg_way_normal);
        root = owner.getView();
        View wayOneImage = root == null ? null : root.findViewById(R.id.img_way1);
        // Together with the backgrounds, this leaves exactly one image visible, the one beside the
        // selected layout; the sibling way-one listener applies the reverse.
        wayOneImage.setVisibility(View.VISIBLE);
        root = owner.getView();
        View wayTwoImage = root == null ? null : root.findViewById(R.id.img_way2);
        wayTwoImage.setVisibility(View.GONE);
    }
}
