/*
 * Keeps PlatformMangerActivity's pager in step with its tab list: clicking the tab at position i
 * moves the viewpager to page i.
 */
package app.ui.listener3;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.PlatformMangerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PlatformTabClickListener implements b.a.a.a.a.h.d_2 {

    public final PlatformMangerActivity activity;

    public PlatformTabClickListener(PlatformMangerActivity activity) {
        this.activity = activity;
    }

    /**
     * Tab and page positions line up because PlatformEntryObserver appends one page for each nav
     * item, in nav order.
     */
    @Override
    public final void a(BaseQuickAdapter adapter, View view, int i) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(i);
    }

}
