/*
 * Handles a tap on a search type row in SearchBillActivity. It records the tapped entry's id as
 * the activity's typeId and redraws the list so only that entry is marked selected. If the search
 * box already holds text, it reruns the search with the new type; an empty box only changes the
 * selection.
 */
package app.delivery.order.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import b.a.a.a.a.h.d_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.SearchTypeEntry;
import com.zenrarel.delivery.ui.home.SearchBillActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTypeItemClickListener implements d_2 {
    public final SearchBillActivity owner;

    public SearchTypeItemClickListener(SearchBillActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(BaseQuickAdapter adapter, View view, int position) {
        SearchBillActivity owner = this.owner;
        owner.typeId = ((SearchTypeEntry) owner.getAdapterLazy().getItem(position)).getId();
        // Mark only the clicked type as selected
        for (SearchTypeEntry entry : owner.getAdapterLazy().getData()) {
            // Example: with ids 1, 2, 3 and a tap at position 1, the entries get false, true,
            // false; entries that share the tapped id would all be marked.
            entry.setSelect(Intrinsics.areEqual(entry.getId(), ((SearchTypeEntry) owner.getAdapterLazy().getItem(position)).getId()));
        }
        owner.getAdapterLazy().notifyDataSetChanged();
        int searchId = R.id.et_search;
        if (!TextUtils.isEmpty(((EditText) owner.findViewById(searchId)).getText().toString())) {
            AppUtils.hideKeyboard(owner, (EditText) owner.findViewById(searchId));
            String keyword = ((EditText) owner.findViewById(searchId)).getText().toString();
            owner.getOrderFragment().search(keyword, owner.typeId);
        }
    }
}
