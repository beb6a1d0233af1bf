/*
 * Switches TransactionActivity's ViewPager to the page whose index equals the tapped tab's
 * position.
 */
package app.ui.listener3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.TransactionActivity;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Lambda表达式，点击Tab
 */
public final class TransactionTabClickListener implements b.a.a.a.a.h.d_2 {

    public final TransactionActivity activity;

    public TransactionTabClickListener(TransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        TransactionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // Tabs and pages match one to one by index, so tapping the third tab (position 2) shows
        // page 2; adapter and view are checked for null but not otherwise used.
        Intrinsics.checkNotNullParameter(view, "view");
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(position);
    }
}
