/*
 * Closes SearchAddressActivity on tap by calling finish. No result is set here before the screen
 * goes back.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

public final class SearchAddressBackClick implements View.OnClickListener {
    public final SearchAddressActivity activity;

    public SearchAddressBackClick(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchAddressActivity activity = this.activity;

        activity.finish();
    }
}
