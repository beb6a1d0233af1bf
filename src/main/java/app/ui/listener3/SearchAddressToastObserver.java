/*
 * LiveData observer that shows each message posted for SearchAddressActivity as a toast on that
 * activity.
 */
package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.entity.CityContentEntry;
import com.zenrarel.delivery.ui.user.SearchAddressActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

/**
 * Forwards each observed String to AppUtils.showToast along with this activity.
 */
public final class SearchAddressToastObserver implements Observer {
    public final SearchAddressActivity activity;

    @Override

    public final void onChanged(Object t) {
        SearchAddressActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null message throws NullPointerException here before the toast, so nothing is shown
        // for null.
        Intrinsics.checkNotNullExpressionValue((String) t, "it");
        AppUtils.showToast(this$0, (String) t);
    }

    public SearchAddressToastObserver(SearchAddressActivity searchAddressActivity) {
        this.activity = searchAddressActivity;
    }
}
