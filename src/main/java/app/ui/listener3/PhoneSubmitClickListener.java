/*
 * Requests a business verification code for the phone number typed into et_phone on
 * AccountAddActivity. A non-empty number raises the view model's loading flag and goes into a body
 * that the repository signs. That body is sent through sendBusinessVerifyCode, and an
 * SmsSentCallback for the same view model receives the result. An empty field only shows a toast.
 */
package app.ui.listener3;

import android.view.View;
import android.widget.EditText;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.SmsSentCallback;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.AccountAddActivity;

import app.util.AppUtils;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PhoneSubmitClickListener implements View.OnClickListener {

    public final AccountAddActivity activity;

    public PhoneSubmitClickListener(AccountAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        String phone = ((EditText) activity.findViewById(R.id.et_phone)).getText().toString();
        // Only emptiness is checked, so a whitespace-only entry such as " " has length 1 and is
        // still sent.
        if (phone != null && phone.length() != 0) {
            DeliveryShopViewModel viewModel = activity.getViewModel();
            viewModel.getLoading().setValue(Boolean.TRUE);
            UserRepository repository = viewModel.repository;
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("phone", phone);
            Single observable = repository.applySchedulers(repository.getUserService().sendBusinessVerifyCode(repository.buildSignedBody(map)));
            // If applySchedulers returns null, no request runs and loading stays true.
            if (observable != null) {
                observable.subscribe(new SmsSentCallback(viewModel));
            }
        } else {
            // The toast text is fixed, and in this branch no request is made and loading is not
            // changed.
            AppUtils.showToast(activity, "\u767b\u5f55\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

}
