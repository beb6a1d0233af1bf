/*
 * Submits the shop registration form. It collects the text fields, three address levels and two
 * category levels from the host, sets the loading flag, and sends a signed register request whose
 * result goes to LoginCallback.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import app.login.model.RegRepository;
import app.login2.LoginCallback;
import app.login2.LoginViewModel;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.CategoryFirstEntry;
import com.zenrarel.delivery.entity.CategorySecondEntry;
import com.zenrarel.delivery.entity.UserAddressEntry;
import com.zenrarel.delivery.ui.login.RegActivity;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class RegisterSubmitClick implements View.OnClickListener {
    public final RegActivity host;

    public RegisterSubmitClick(RegActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        LoginViewModel viewModel = host.getViewModel();
        String businessName = ((EditText) host.findViewById(R.id.et_shop_name)).getText().toString();
        String phone = ((EditText) host.findViewById(R.id.et_phone)).getText().toString();
        String code = ((EditText) host.findViewById(R.id.et_code)).getText().toString();
        // Each host getter is used right away, so the shop, return and selected addresses and both
        // categories must be chosen before this click.
        UserAddressEntry province = host.getShopAddress();
        String provinceId = province.getId();
        UserAddressEntry city = host.getReturnAddress();
        String cityId = city.getId();
        UserAddressEntry area = host.getSelectedAddress();
        String areaId = area.getId();
        CategoryFirstEntry firstCategory = host.getFirstCategory();
        String businessType = firstCategory.getId();
        CategorySecondEntry secondCategory = host.getSecondCategory();
        String businessCategory = secondCategory.getId();
        // Loading is set only once every value has been read from the form.
        viewModel.loading.setValue(Boolean.TRUE);
        RegRepository repository = viewModel.getLoginRepository();
        // "pro_id" takes the shop address id, "city_id" the return address id and "area_id" the
        // selected address id, and "business_type" and "business_category" take the first-level
        // and second-level category ids.
        Map map = MapsKt.mutableMapOf(new Pair<>("business_name", businessName), new Pair<>("phone", phone), new Pair<>("code", code),
                new Pair<>("pro_id", provinceId), new Pair<>("city_id", cityId), new Pair<>("area_id", areaId),
                new Pair<>("business_type", businessType), new Pair<>("business_category", businessCategory));
        Single observable = repository.applySchedulers(repository.getLoginService().register(repository.buildSignedBody(map)));
        if (observable != null) {
            observable.subscribe(new LoginCallback(viewModel));
        }
    }
}
