package app.delivery.order.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.listener.d_2;
import com.zenrarel.delivery.R$id;

/**
 * Tab click handler for BillFragment; the clicked position is used directly as the ViewPager page
 * index.
 */
public final class ViewPagerTabListener implements d_2 {
    public final BillFragment owner;

    public ViewPagerTabListener(BillFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(b.a.a.a.a.a adapter, View view, int position) {
        View root = this.owner.getView();
        ((ViewPager) (root == null ? null : root.findViewById(R$id.viewpager))).setCurrentItem(position);
    }
}
