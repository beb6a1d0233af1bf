package app.ui.listener3;

import android.view.View;

import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.CityActivity;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes CityActivity.class to e.v.t.k3 with a null third argument; the clicked view is not used.
 */
public final class CitySelectClick implements View.OnClickListener {
    public final SearchAddressActivity activity;

    @Override

    public final void onClick(View view) {
        SearchAddressActivity this$0 = this.activity;
        List<CityContentEntry> list = SearchAddressActivity.cityList;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        e.v.t.k3(this$0, CityActivity.class, null, 2);
    }

    public CitySelectClick(SearchAddressActivity searchAddressActivity) {
        this.activity = searchAddressActivity;
    }
}
