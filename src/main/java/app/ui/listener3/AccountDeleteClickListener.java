/*
 * Handles the delete click on AccountAddActivity by sending the current account's id to the user
 * service's deleteBusiness call. The view model's loading flag is raised before the request. The
 * repository signs the request body and applies its schedulers, and a ProfileCallback bound to the
 * same view model subscribes to the resulting Single.
 */
package app.ui.listener3;

import android.view.View;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.ProfileCallback;

import com.zenrarel.delivery.entity.AccountContentEntry;
import com.zenrarel.delivery.ui.user.AccountAddActivity;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountDeleteClickListener implements View.OnClickListener {

    public final AccountAddActivity activity;

    public AccountDeleteClickListener(AccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        DeliveryShopViewModel viewModel = activity.getViewModel();
        // activity.getAccount() must be set before this click, otherwise getId() throws
        // NullPointerException. The request body carries only the account id.
        AccountContentEntry account = activity.getAccount();
        String id = account.getId();
        // Loading is set to true here, and nothing in this method sets it back to false.
        viewModel.getLoading().setValue(Boolean.TRUE);
        UserRepository repository = viewModel.repository;
        // LinkedHashMap keeps keys in insertion order; this body has the single key "id".
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        Single observable = repository.applySchedulers(repository.getUserService().deleteBusiness(repository.buildSignedBody(map)));
        // If applySchedulers returns null, nothing subscribes, no request runs and loading stays
        // true.
        if (observable != null) {
            observable.subscribe(new ProfileCallback(viewModel));
        }
    }

}
