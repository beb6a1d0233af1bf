/*
 * Starts a fresh goods sync for the print-binding screen when clicked. It first clears the
 * screen's selected names and its content list. It then reads the print type, the selected printer
 * and the selected shop from the screen and raises the view model's loading flag. The filters go
 * as a request body through the user repository's syncGoods call, and the reply is handed to a
 * GoodsIndexCallback2 built around the same view model.
 */
package app.ui.listener3;

import android.view.View;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.GoodsIndexCallback2;

import com.zenrarel.delivery.entity.PrinterEntry;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BindingPrintGoodsQueryListener implements View.OnClickListener {
    public final BindingPrintGoodsActivity activity;

    public BindingPrintGoodsQueryListener(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BindingPrintGoodsActivity activity = this.activity;
        // The selection and adapter data are reset before the request so rows from the previous
        // query do not stay visible. notifyDataSetChanged is needed because the backing list is
        // cleared directly.
        activity.setSelectedNames(null);
        activity.getContentAdapter().getData().clear();
        activity.getContentAdapter().notifyDataSetChanged();
        DeliveryShopViewModel viewModel = activity.getViewModel();
        int i = activity.getPrintType();
        PrinterEntry printerEntry = activity.getSelectedPrinter();
        // A missing printer or shop yields null ids here, and the map building below leaves those
        // keys out.
        String print_id = printerEntry != null ? printerEntry.getPrint_id() : null;
        ShopMenuEntry shopMenuEntry = activity.getSelectedShop();
        String shop_id = shopMenuEntry != null ? shopMenuEntry.getShop_id() : null;
        ShopMenuEntry shopMenuEntry2 = activity.getSelectedShop();
        String shop_type = shopMenuEntry2 != null ? shopMenuEntry2.getShop_type() : null;
        viewModel.getLoading().setValue(Boolean.TRUE);
        UserRepository repository = viewModel.repository;
        // Only the known filters are sent
        Map<String, Object> map = new LinkedHashMap<>();
        // type is sent on every query. For example, no printer but a shop with id and type gives
        // the keys type, shop_id and shop_type, in that order, because the map is a LinkedHashMap.
        map.put("type", i);
        if (print_id != null) {
            map.put("print_id", print_id);
        }
        if (shop_id != null) {
            map.put("shop_id", shop_id);
        }
        if (shop_type != null) {
            map.put("shop_type", shop_type);
        }
        // The syncGoods call is wrapped by applySchedulers. If that returns null, nothing is
        // subscribed and no request is made.
        io.reactivex.Single observable = repository.applySchedulers(repository.getUserService().syncGoods(repository.buildBody(map)));
        if (observable != null) {
            observable.subscribe(new GoodsIndexCallback2(viewModel));
        }
    }
}
