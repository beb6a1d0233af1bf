/*
 * Closes the search screen: the tap simply finishes the owning SearchBillActivity.
 */
package app.delivery.order.ui;

import android.view.View;

import com.zenrarel.delivery.ui.home.SearchBillActivity;

public final class SearchBackClickListener implements View.OnClickListener {
    public final SearchBillActivity owner;

    public SearchBackClickListener(SearchBillActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
