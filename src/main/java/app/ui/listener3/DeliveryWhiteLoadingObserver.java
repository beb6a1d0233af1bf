package app.ui.listener3;

import androidx.lifecycle.Observer;

import com.zenrarel.delivery.ui.user.DeliveryWhiteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the loading flag: true calls e.v.t.f3, false calls e.v.t.x2.
 */
public final class DeliveryWhiteLoadingObserver implements Observer {
    public final DeliveryWhiteActivity activity;

    @Override

    public final void onChanged(Object t) {
        DeliveryWhiteActivity this$0 = this.activity;
        int i = DeliveryWhiteActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value throws NullPointerException rather than counting as false.
        Intrinsics.checkNotNullExpressionValue((Boolean) t, "it");
        if (((Boolean) t).booleanValue()) {
            e.v.t.f3(this$0, null, false, 3);
        } else {
            e.v.t.x2(this$0);
        }
    }

    public DeliveryWhiteLoadingObserver(DeliveryWhiteActivity deliveryWhiteActivity) {
        this.activity = deliveryWhiteActivity;
    }
}
