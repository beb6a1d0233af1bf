/*
 * Puts each posted list of ShopEntity into ShopManagerActivity's adapter and styles rv_content to
 * match: a white rounded card sized to its content when shops exist, and no background when there
 * are none.
 */
package app.ui.listener3;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.ShopEntity;
import com.zenrarel.delivery.ui.user.ShopManagerActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lambda表达式，显示商家列表
 */
public final class ShopListObserver implements Observer<List<? extends ShopEntity>> {

    public final ShopManagerActivity activity;

    public ShopListObserver(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<? extends ShopEntity> list) {
        ShopManagerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAdapter().setList(list);
        // The list reaches setList before this null check, so a null value is still handed to the
        // adapter first.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = ((RecyclerView) activity.findViewById(R.id.rv_content)).getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the list grows only as tall as its
            // rows.
            layoutParams.height = -2;
            ((RecyclerView) activity.findViewById(R.id.rv_content)).setLayoutParams(layoutParams);
            ((RecyclerView) activity.findViewById(R.id.rv_content)).setBackgroundResource(R.drawable.bg_white_round);
            // Returning here skips the empty case, which sets background color 0, transparent, and
            // leaves the height as last set.
            return;
        }
        ((RecyclerView) activity.findViewById(R.id.rv_content)).setBackgroundColor(0);
    }
}
