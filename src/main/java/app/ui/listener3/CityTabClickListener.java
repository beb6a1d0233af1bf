/*
 * Keeps the city index tabs and the city list in step. A tapped tab becomes the selected one in
 * the right-hand adapter, and the list scrolls smoothly to the first city whose key equals that
 * tab's title.
 */
package app.ui.listener3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.entity.CityItemEntry;
import com.zenrarel.delivery.ui.user.CityActivity;

import java.util.Iterator;
import java.util.Objects;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CityTabClickListener implements b.a.a.a.a.h.d_2 {

    public final CityActivity activity;

    public CityTabClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        activity.getRightAdapter().setSelectedPosition(position);
        // A full refresh rebinds every row, so the previously selected tab is redrawn as well as
        // the tapped one.
        activity.getRightAdapter().notifyDataSetChanged();
        Object item = activity.getRightAdapter().getItem(position);
        // scroll the content list to the first entry whose key matches the selected title
        int index = 0;
        Iterator it = activity.getCityAdapter().getData().iterator();
        while (true) {
            // The loop stops by count rather than hasNext. With cities keyed A, B, C and tab title
            // B, index ends at 1. With no match it becomes -1, and no scroll happens.
            if (index >= activity.getCityAdapter().getData().size()) {
                index = -1;
                break;
            } else if (Objects.equals(((CityItemEntry) it.next()).getKey(), ((CityContentEntry) item).getTitle())) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            ((RecyclerView) activity.findViewById(R.id.rv_content)).smoothScrollToPosition(index);
        }
    }
}
