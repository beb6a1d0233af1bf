/*
 * Submits the account-add form. It reads the code and phone fields, then builds a comma-joined
 * shop id string from the picked shops or, when there is no pick list, from every loaded shop.
 * With that it either binds a new account or edits the shops of the existing one through the view
 * model's repository. Each request turns on the view model's loading flag before subscribing, and
 * its result goes to BindCallback or ConfirmCallback.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.EditText;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.BindCallback;
import app.delivery.viewmodel.ConfirmCallback;
import app.delivery.viewmodel.DeliveryShopViewModel;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.AccountContentEntry;
import com.zenrarel.delivery.entity.ShopMenuEntry;
import com.zenrarel.delivery.ui.user.AccountAddActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class AccountAddSubmitClickListener implements View.OnClickListener {
    public final AccountAddActivity activity;

    public AccountAddSubmitClickListener(AccountAddActivity accountAddActivity) {
        this.activity = accountAddActivity;
    }

    @Override
    public final void onClick(View view) {
        String code = ((EditText) activity.findViewById(R.id.et_code)).getText().toString();
        String phone = ((EditText) activity.findViewById(R.id.et_phone)).getText().toString();
        List<ShopMenuEntry> selectedShops = activity.getShopMenus();
        // comma-separated shop ids, falling back to all loaded shops when none were picked
        String shopIds = "";
        // A null pick list means no selection was made, while a non-null empty list yields an
        // empty id string.
        if (selectedShops == null) {
            List<ShopMenuEntry> shopList = activity.getAddViewModel().getShopMenus().getValue();
            if (shopList != null) {
                for (ShopMenuEntry entry : shopList) {
                    // Each id is followed by a comma, so ids 12 and 34 give "12,34," with a
                    // trailing comma.
                    shopIds = shopIds + entry.getShop_id() + ",";
                }
            }
        } else {
            for (ShopMenuEntry entry : selectedShops) {
                shopIds = shopIds + entry.getShop_id() + ",";
            }
        }
        // A bind needs all three values; if any is blank and the activity holds no account, the
        // click does nothing.
        if (!shopIds.isEmpty() && !phone.isEmpty() && !code.isEmpty()) {
            // bind a new account with phone and verification code
            DeliveryShopViewModel viewModel = activity.getViewModel();
            viewModel.getLoading().setValue(Boolean.TRUE);
            UserRepository repository = viewModel.repository;
            // LinkedHashMap keeps the keys in insertion order when the map is handed to
            // buildSignedBody.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("app_poi_code", shopIds);
            map.put("phone", phone);
            map.put("code", code);
            io.reactivex.Single observable = repository.applySchedulers(repository.getUserService().addAccount(repository.buildSignedBody(map)));
            if (observable != null) {
                observable.subscribe(new BindCallback(viewModel));
            }
        } else if (activity.getAccount() != null) {
            // an existing account only gets its shops updated
            DeliveryShopViewModel viewModel = activity.getViewModel();
            AccountContentEntry account = activity.getAccount();
            // In this branch shopIds may be empty, for instance when a non-null empty pick list
            // was passed.
            Objects.requireNonNull(account);
            String id = account.getId();
            viewModel.getLoading().setValue(Boolean.TRUE);
            UserRepository repository = viewModel.repository;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", id);
            map.put("app_poi_code", shopIds);
            io.reactivex.Single observable = repository.applySchedulers(repository.getUserService().editAccount(repository.buildSignedBody(map)));
            if (observable != null) {
                observable.subscribe(new ConfirmCallback(viewModel));
            }
        }
    }
}
