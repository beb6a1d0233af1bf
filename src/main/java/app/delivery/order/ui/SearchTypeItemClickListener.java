package app.delivery.order.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui.adapter.listener.d_2;
import com.zenrarel.delivery.R$id;
import com.zenrarel.delivery.entity.SearchTypeEntry;
import com.zenrarel.delivery.ui.home.SearchBillActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTypeItemClickListener implements d_2 {
    public final SearchBillActivity owner;

    public SearchTypeItemClickListener(SearchBillActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a(b.a.a.a.a.a adapter, View view, int position) {
        SearchBillActivity owner = this.owner;
        // The clicked type becomes the filter even with no keyword, so the next search uses it.
        owner.typeId = ((SearchTypeEntry) owner.getTypeAdapter().getItem(position)).getId();
        // Mark only the clicked type as selected
        for (SearchTypeEntry entry : owner.getTypeAdapter().getData()) {
            // Matching is by id, so every entry that shares the clicked id ends up selected.
            entry.setSelect(Intrinsics.areEqual(entry.getId(), ((SearchTypeEntry) owner.getTypeAdapter().getItem(position)).getId()));
        }
        owner.getTypeAdapter().notifyDataSetChanged();
        int searchId = R$id.et_search;
        // With an empty keyword only the selection changes. A search reruns only when text is
        // present.
        if (!TextUtils.isEmpty(((EditText) owner.findViewById(searchId)).getText().toString())) {
            e.v.t.w2(owner, (EditText) owner.findViewById(searchId));
            String keyword = ((EditText) owner.findViewById(searchId)).getText().toString();
            owner.getOrderListFragment().search(keyword, owner.typeId);
        }
    }
}
