package app.bill.listener;

import android.view.View;

import app.delivery.order.OrderViewModel;
import app.delivery.order.PendingListCallback;
import app.delivery.order.repository.OrderServiceHolder;

import com.zenrarel.delivery.ui.bill.HandleActivity;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submit handler that requests the pending list through the order view model.
 */
public final class HandleSubmitClickListener implements View.OnClickListener {
    public final HandleActivity activity;

    public HandleSubmitClickListener(HandleActivity handleActivity) {
        this.activity = handleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HandleActivity handleActivity = this.activity;
        int noValue = HandleActivity.NO_VALUE;
        Intrinsics.checkNotNullParameter(handleActivity, "this$0");
        OrderViewModel viewModel = handleActivity.getViewModel();
        // mark as loading, then request with empty params
        viewModel.loading.setValue(Boolean.TRUE);
        OrderServiceHolder serviceHolder = viewModel.serviceHolder;
        Objects.requireNonNull(serviceHolder);
        // The request goes out with an empty parameter map.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        h.a.l_2 request = serviceHolder.prepare(serviceHolder.service.getPendingList(serviceHolder.buildParams(params)));
        // If prepare returns null, nothing is subscribed and the request is never sent.
        if (request != null) {
            request.subscribe(new PendingListCallback(viewModel));
        }
    }
}
