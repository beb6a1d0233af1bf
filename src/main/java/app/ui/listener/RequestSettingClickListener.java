/*
 * Posts the fragment's setting value, plus its name as shop id when present, to the user service
 * through the view model's repository. Loading is switched on first. The parameters go into an
 * insertion-ordered map, and the request is wrapped in the repository's schedulers and subscribed
 * with a register callback tied to the same view model.
 */
package app.ui.listener;

import android.view.View;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.RegisterCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Single;

public final class RequestSettingClickListener implements android.view.View.OnClickListener {
    public final DeliveryBindFragment2 owner;

    public RequestSettingClickListener(DeliveryBindFragment2 deliveryBindFragment2) {
        this.owner = deliveryBindFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryShopViewModel viewModel = owner.getViewModel();
        String setg = owner.getItem().getSetg();
        String shopId = owner.getName();
        viewModel.getLoading().setValue(Boolean.TRUE);
        UserRepository repository = viewModel.repository;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("setg", setg);
        // A null name leaves out the shop_id key, so the body then carries only setg.
        if (shopId != null) {
            params.put("shop_id", shopId);
        }
        Single request = repository.applySchedulers(repository.getUserService().addMixed(repository.buildBody(params)));
        if (request != null) {
            request.subscribe(new RegisterCallback(viewModel));
        }
    }
}
