package app.ui.listener;

import android.view.View;

import app.delivery.module.shop.repository.DeliveryShopRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.RegisterCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestSettingClickListener implements android.view.View.OnClickListener {
    public final DeliveryBindFragment2 owner;

    public RequestSettingClickListener(DeliveryBindFragment2 deliveryBindFragment2) {
        this.owner = deliveryBindFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryShopViewModel viewModel = owner.getViewModel();
        String setg = owner.setting.getSetg();
        String shopId = owner.shopId;
        // Loading is set before the request is built, and nothing in this method clears it.
        viewModel.loading.setValue(Boolean.TRUE);
        DeliveryShopRepository repository = viewModel.repository;
        // A LinkedHashMap keeps setg ahead of shop_id. The shop_id key is left out entirely when
        // the id is null.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("setg", setg);
        if (shopId != null) {
            params.put("shop_id", shopId);
        }
        h.a.l_2 request = repository.applySchedulers(repository.api.saveSetting(repository.buildBody(params)));
        // If applySchedulers returns null, no request is sent and loading stays set.
        if (request != null) {
            request.subscribe(new RegisterCallback(viewModel));
        }
    }
}
