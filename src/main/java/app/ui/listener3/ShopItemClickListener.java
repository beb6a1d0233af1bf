/*
 * Opens ShopInfoActivity for the shop row tapped in ShopManagerActivity, passing that row's
 * business_id in a Bundle.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import app.util.AppUtils;

import com.zenrarel.delivery.ui.user.ShopInfoActivity;
import com.zenrarel.delivery.ui.user.ShopManagerActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Lambda表达式，查看商家详情
 */
public final class ShopItemClickListener implements b.a.a.a.a.h.d_2 {

    public final ShopManagerActivity activity;

    public ShopItemClickListener(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        ShopManagerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Adapter and view are only checked for null; the shop is looked up through the activity's
        // adapter, not through this parameter.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle bundle = new Bundle();
        // The id comes from the item at the tapped position, so the position must index the
        // activity adapter's current list.
        bundle.putString("business_id", activity.getAdapter().getItem(position).getBusiness_id());
        AppUtils.startActivity(activity, ShopInfoActivity.class, bundle);
    }
}
