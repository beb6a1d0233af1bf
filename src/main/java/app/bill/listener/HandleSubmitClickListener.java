/*
 * On click, starts a listHandleTimes request through the HandleActivity's OrderViewModel. Loading
 * is switched on first. An empty parameter map is then signed into a request body and the call
 * gets the holder's schedulers. PendingListCallback subscribes with the view model to receive the
 * result. This listener never sets loading back to false.
 */
package app.bill.listener;

import io.reactivex.Single;
import android.view.View;

import app.delivery.order.OrderViewModel;
import app.delivery.order.PendingListCallback;
import app.delivery.order.repository.OrderServiceHolder;

import com.zenrarel.delivery.ui.bill.HandleActivity;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HandleSubmitClickListener implements View.OnClickListener {
    public final HandleActivity activity;

    public HandleSubmitClickListener(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HandleActivity handleActivity = this.activity;
        Intrinsics.checkNotNullParameter(handleActivity, "this$0");
        OrderViewModel viewModel = handleActivity.getViewModel();
        // mark as loading, then request with empty params
        viewModel.getLoading().setValue(Boolean.TRUE);
        OrderServiceHolder serviceHolder = viewModel.repository;
        // If the view model has no repository, this throws NullPointerException after loading has
        // already been set to true.
        Objects.requireNonNull(serviceHolder);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        Single request = serviceHolder.applySchedulers(serviceHolder.getOrderService().listHandleTimes(serviceHolder.buildSignedBody(params)));
        if (request != null) {
            request.subscribe(new PendingListCallback(viewModel));
        }
    }
}
