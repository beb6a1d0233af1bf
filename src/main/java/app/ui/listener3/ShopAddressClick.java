package app.ui.listener3;

import android.os.Bundle;
import android.view.View;

import com.zenrarel.delivery.ui.user.SearchAddressActivity;
import com.zenrarel.delivery.ui.user.ShopInfoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens SearchAddressActivity with the current location and business_id in a Bundle.
 */
public final class ShopAddressClick implements View.OnClickListener {
    public final ShopInfoActivity activity;

    @Override

    public final void onClick(View view) {
        ShopInfoActivity this$0 = this.activity;
        int i = ShopInfoActivity.initialIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Bundle bundle = new Bundle();
        bundle.putString("location", this$0.location);
        String businessId = this$0.businessId;
        // businessId must be set before the click. If it is null,
        // UninitializedPropertyAccessException is thrown and nothing is launched.
        if (businessId != null) {
            bundle.putString("business_id", businessId);
            e.v.t.j3(this$0, SearchAddressActivity.class, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("business_id");
        throw null;
    }

    public ShopAddressClick(ShopInfoActivity shopInfoActivity) {
        this.activity = shopInfoActivity;
    }
}
