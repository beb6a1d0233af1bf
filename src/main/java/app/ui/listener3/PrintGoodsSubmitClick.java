/*
 * Saves the goods-to-printer binding chosen on BindingPrintGoodsActivity. It joins the selected
 * sku ids with commas and takes the printer id, the print type and the selected shop's id and
 * type. It then sets the view model's loading flag and sends these through the user service's
 * saveGoods. An ActionResultCallback bound to the view model handles the result.
 */
package app.ui.listener3;

import android.view.View;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.ActionResultCallback;
import app.delivery.viewmodel.DeliveryShopViewModel;

import com.zenrarel.delivery.entity.PrinterEntry;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.BindingPrintGoodsActivity;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PrintGoodsSubmitClick implements View.OnClickListener {
    public final BindingPrintGoodsActivity activity;

    public PrintGoodsSubmitClick(BindingPrintGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BindingPrintGoodsActivity activity = this.activity;
        // With no selection list, nothing is sent and the loading flag is not raised.
        if (activity.getSelectedNames() == null) {
            return;
        }
        DeliveryShopViewModel viewModel = activity.getViewModel();
        List<String> mSelectedNames = activity.getSelectedNames();
        Objects.requireNonNull(mSelectedNames);
        // Example: ids a1 and b2 join to "a1,b2". An empty list gives an empty string, which is
        // still sent.
        String joinToString = String.join(",", mSelectedNames);
        PrinterEntry mSelectedPrinter = activity.getSelectedPrinter();
        // Without a printer or printer id, print_id is sent as an empty string rather than left
        // out.
        String mPrintId = "";
        if (mSelectedPrinter != null) {
            String printId = mSelectedPrinter.getPrint_id();
            if (printId != null) {
                mPrintId = printId;
            }
        }

        int mPrintType = activity.getPrintType();
        ShopMenuEntry mShopMenuEntry = activity.getSelectedShop();
        String shopId = null;
        if (mShopMenuEntry != null) {
            shopId = mShopMenuEntry.getShop_id();
        }
        ShopMenuEntry mShopMenuEntry2 = activity.getSelectedShop();
        String shopType = null;
        if (mShopMenuEntry2 != null) {
            shopType = mShopMenuEntry2.getShop_type();
        }

        Objects.requireNonNull(viewModel);
        viewModel.getLoading().setValue(true);
        UserRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        Map<String, Object> mMap = new LinkedHashMap<>();
        mMap.put("sku_ids", joinToString);
        mMap.put("print_id", mPrintId);
        mMap.put("type", mPrintType);
        // The shop fields are added only when a selected shop supplies them, unlike sku_ids,
        // print_id and type, which are always present.
        if (shopId != null) {
            mMap.put("shop_id", shopId);
        }
        if (shopType != null) {
            mMap.put("shop_type", shopType);
        }

        Single observable = repository.applySchedulers(repository.getUserService().saveGoods(repository.buildBody(mMap)));
        if (observable == null) {
            return;
        }
        observable.subscribe(new ActionResultCallback(viewModel));
    }
}
