/*
 * Finishes the owning SearchBillActivity on click. Its body is the same as
 * SearchBackClickListener's, so either one closes the search screen.
 */
package app.delivery.order.ui;

import android.view.View;

import com.zenrarel.delivery.ui.home.SearchBillActivity;

public final class SearchBillCloseClickListener implements View.OnClickListener {
    public final SearchBillActivity owner;

    public SearchBillCloseClickListener(SearchBillActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.finish();
    }
}
