/*
 * Submits a payment request on tap. It reads the typed amount and the chosen pay way from
 * PayActivity, raises the view model's loading flag, and asks the repository's user service for
 * pay info. The request runs through applySchedulers, and a PayCallback bound to the same view
 * model handles the result.
 */
package app.pay.listeners;

import android.view.View;
import android.widget.EditText;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.PayCallback;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.pay.PayActivity;

import io.reactivex.Single;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Objects;

public final class PaySubmitClick implements View.OnClickListener {
    public final PayActivity activity;

    public PaySubmitClick(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayActivity activity = this.activity;
        String amount = ((EditText) activity.findViewById(R.id.et_input)).getText().toString();
        DeliveryShopViewModel viewModel = activity.getViewModel();
        String payWay = activity.getInputAmount();
        Objects.requireNonNull(viewModel);
        viewModel.getLoading().setValue(true);
        UserRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        // The two keys total_fee and payway become the request body through buildBody; the amount
        // goes in as the raw text from et_input.
        Map mMap = MapsKt.mutableMapOf(new Pair<>("total_fee", amount),
                new Pair<>("payway", payWay));

        Single observable = repository.applySchedulers(repository.getUserService().getPayInfo(repository.buildBody(mMap)));
        // When applySchedulers gives back null, nothing is subscribed and no request runs.
        if (observable == null) {
            return;
        }
        observable.subscribe(new PayCallback(viewModel));
    }
}
