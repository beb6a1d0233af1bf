/*
 * Click handler on the address search screen that opens the city list screen. It keeps the search
 * activity only as the launching context.
 */
package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.CityActivity;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Passes CityActivity.class to AppUtils.startActivity with no extras; the clicked view is not used.
 */
public final class CitySelectClick implements View.OnClickListener {
    /**
     * Launching context. A null here makes the not-null check in onClick throw
     * NullPointerException before anything starts.
     */
    public final SearchAddressActivity activity;

    @Override

    public final void onClick(View view) {
        SearchAddressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUtils.startActivity(this$0, CityActivity.class);
    }

    public CitySelectClick(SearchAddressActivity searchAddressActivity) {
        this.activity = searchAddressActivity;
    }
}
