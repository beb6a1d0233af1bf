/*
 * Submits a login with a verification code. It reads the phone and code fields, sets the view
 * model's loading flag, and sends a signed login request whose result goes to UserInfoCallback on
 * the same view model.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import app.login.model.RegRepository;
import app.login2.LoginViewModel;
import app.login2.UserInfoCallback;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.login.LoginActivity;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class LoginClick implements View.OnClickListener {
    public final LoginActivity host;

    public LoginClick(LoginActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        LoginViewModel viewModel = host.getViewModel();
        String phone = ((EditText) host.findViewById(R.id.et_phone)).getText().toString();
        String code = ((EditText) host.findViewById(R.id.et_code)).getText().toString();
        // Loading is set before the request is built, so the indicator covers the whole call.
        viewModel.loading.setValue(Boolean.TRUE);
        RegRepository repository = viewModel.getLoginRepository();
        // The phone number goes under "username", "login_method" is fixed to "vcode", and the
        // entered code goes under "vcode".
        Map map = MapsKt.mutableMapOf(new Pair<>("username", phone), new Pair<>("login_method", "vcode"), new Pair<>("vcode", code));
        // The map is signed by the repository, and applySchedulers wraps the call before it is
        // subscribed.
        Single observable = repository.applySchedulers(repository.getLoginService().login(repository.buildSignedBody(map)));
        if (observable != null) {
            observable.subscribe(new UserInfoCallback(viewModel));
        }
    }
}
