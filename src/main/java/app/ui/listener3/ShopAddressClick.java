/*
 * Click handler that opens SearchAddressActivity from the shop info screen, passing the current
 * location string and business_id as Bundle extras.
 */
package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.ui.user.SearchAddressActivity;
import com.zenrarel.delivery.ui.user.ShopInfoActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class ShopAddressClick implements View.OnClickListener {
    public final ShopInfoActivity activity;

    @Override

    public final void onClick(View view) {
        ShopInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Bundle bundle = new Bundle();
        // location is passed even when empty. ShopSubmitClick later requires it to contain a comma
        // and to be at least five characters long.
        bundle.putString("location", this$0.getLocation());
        String businessId = this$0.business_id;
        if (businessId != null) {
            bundle.putString("business_id", businessId);
            AppUtils.startActivity(this$0, SearchAddressActivity.class, bundle);
            return;
        }
        // Reached only when business_id was never assigned. It throws
        // UninitializedPropertyAccessException, and the search screen is not opened.
        Intrinsics.throwUninitializedPropertyAccessException("business_id");
        throw null;
    }

    public ShopAddressClick(ShopInfoActivity shopInfoActivity) {
        this.activity = shopInfoActivity;
    }
}
