/*
 * Item click handler for a ValueAdapter list: the tapped position becomes the adapter's selected
 * position, and then the whole list is redrawn so both the old and new selections update.
 */
package app.ui.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.delivery.adapter.ValueAdapter;

public final class CompanyPositionListener implements OnItemClickListener {
    public final ValueAdapter valueAdapter;

    public CompanyPositionListener(ValueAdapter valueAdapter) {
        this.valueAdapter = valueAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ValueAdapter valueAdapter = this.valueAdapter;
        valueAdapter.setSelectedPosition(position);
        valueAdapter.notifyDataSetChanged();
    }
}
