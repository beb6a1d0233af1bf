/*
 * Submits the tip amount chosen in a TipsAdapter for a ChargeTipsDialog. It reads the selected
 * row's value and the dialog's button id and request path, turns on the view model's loading flag,
 * and posts a signed body through the repository's user service. The request goes through the
 * repository's schedulers, and its single result goes to a TextResultCallback bound to the same
 * view model.
 */
package app.ui.listener;

import android.view.View;

import app.data.repo.UserRepository;
import io.reactivex.Single;
import app.delivery.adapter.TipsAdapter;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.TextResultCallback;

import com.zenrarel.delivery.entity.TipsValueEntry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AmountSubmitClickListener implements View.OnClickListener {
    public final TipsAdapter adapter;
    public final ChargeTipsDialog dialog;

    public AmountSubmitClickListener(TipsAdapter tipsAdapter, ChargeTipsDialog chargeTipsDialog) {
        this.adapter = tipsAdapter;
        this.dialog = chargeTipsDialog;
    }

    @Override
    public final void onClick(View view) {
        TipsAdapter tipsAdapter = this.adapter;
        ChargeTipsDialog chargeTipsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(tipsAdapter, "$adapter");
        Intrinsics.checkNotNullParameter(chargeTipsDialog, "this$0");
        // A selection of -1 means no row is chosen, and the click then does nothing: no request is
        // sent and the loading flag is not set.
        if (tipsAdapter.getSelectedPosition() != -1) {
            TipsValueEntry tipsValueEntry = (TipsValueEntry) tipsAdapter.getItem(tipsAdapter.getSelectedPosition());
            DeliveryShopViewModel deliveryShopViewModel = chargeTipsDialog.getViewModel();
            String btnid = chargeTipsDialog.getChargeEntry().getBtnvalue().getBtnid();
            String path = chargeTipsDialog.getChargeEntry().getBtnvalue().getPath();
            String value = tipsValueEntry.getValue();
            Objects.requireNonNull(deliveryShopViewModel);
            Intrinsics.checkNotNullParameter(btnid, "btnid");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(value, "amount");
            // Loading is set true before the request is built, and nothing in this method sets it
            // back.
            deliveryShopViewModel.getLoading().setValue(Boolean.TRUE);
            UserRepository userRepository = deliveryShopViewModel.repository;
            Objects.requireNonNull(userRepository);
            Intrinsics.checkNotNullParameter(btnid, "btnid");
            Intrinsics.checkNotNullParameter(value, "amount");
            Intrinsics.checkNotNullParameter(path, "path");
            // LinkedHashMap keeps the keys in insertion order, btnid then amount; path is not in
            // the body but is passed to postDynamicHtml on its own.
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            linkedHashMap.put("btnid", btnid);
            linkedHashMap.put("amount", value);
            Single observable = userRepository.applySchedulers(userRepository.getUserService().postDynamicHtml(userRepository.buildSignedBody(linkedHashMap), path));
            // A null result from applySchedulers skips the subscribe call, so no callback is
            // attached.
            if (observable != null) {
                observable.subscribe(new TextResultCallback(deliveryShopViewModel));
            }
        }
    }
}
