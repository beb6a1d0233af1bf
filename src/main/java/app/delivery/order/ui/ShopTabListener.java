/*
 * Keeps the OrderFragment's pager in step with its tab list. A tapped item's position is used
 * directly as the ViewPager page index, so tab order must match page order.
 */
package app.delivery.order.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import b.a.a.a.a.h.d_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarel.delivery.R;

public final class ShopTabListener implements d_2 {
    public final OrderFragment owner;

    public ShopTabListener(OrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        View root = this.owner.getView();
        ((ViewPager) (root == null ? null : root.findViewById(R.id.viewpager))).setCurrentItem(position);
    }
}
