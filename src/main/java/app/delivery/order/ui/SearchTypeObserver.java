/*
 * Applies a SearchTypeContentEntry to the search screen. Its content becomes the order list's
 * empty-state text, the first type in its list is preselected and becomes the activity's typeId,
 * and the whole list is handed to the type adapter. SearchTypeItemClickListener later changes the
 * selection and typeId when a row is tapped.
 */
package app.delivery.order.ui;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.bill.listener.OrderListFragment;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SearchTypeContentEntry;
import com.zenrarel.delivery.entity.SearchTypeEntry;
import com.zenrarel.delivery.ui.home.SearchBillActivity;

import java.util.Collection;

public final class SearchTypeObserver implements Observer {
    public final SearchBillActivity owner;

    public SearchTypeObserver(SearchBillActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchBillActivity owner = this.owner;
        SearchTypeContentEntry entry = (SearchTypeContentEntry) obj;
        OrderListFragment listFragment = owner.getOrderFragment();
        String content = entry.getContent();
        FrameLayout emptyLayout = listFragment.getAdapter().getEmptyLayout();
        TextView emptyText;
        // The empty view may not exist yet, so each lookup step can yield null, and the text
        // update is then skipped.
        if (emptyLayout == null) {
            emptyText = null;
        } else {
            emptyText = emptyLayout.findViewById(R.id.tv_empty_desc);
        }
        if (emptyText != null) {
            // '|' in the description marks a line break
            emptyText.setText(content.replace("|", "\n"));
        }
        Collection typeList = entry.getType_list();
        // With a null or empty type list, typeId keeps its previous value and nothing is
        // preselected.
        if (typeList != null && !typeList.isEmpty()) {
            ((SearchTypeEntry) entry.getType_list().get(0)).setSelect(true);
            owner.typeId = ((SearchTypeEntry) entry.getType_list().get(0)).getId();
        }
        owner.getAdapterLazy().setList(entry.getType_list());
    }
}
