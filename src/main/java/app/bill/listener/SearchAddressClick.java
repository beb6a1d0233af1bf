/*
 * Click listener that opens SearchAddressActivity from HandleActivity through
 * AppUtils.startActivity, passing only the activity and the target class.
 */
package app.bill.listener;

import android.view.View;

import com.zenrarel.delivery.ui.bill.HandleActivity;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import app.util.AppUtils;

public final class SearchAddressClick implements View.OnClickListener {
    public final HandleActivity activity;

    public SearchAddressClick(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.startActivity(activity, SearchAddressActivity.class);
    }
}
