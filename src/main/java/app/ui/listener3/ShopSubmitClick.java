/*
 * Click handler that validates the shop info form and submits it. Name, phone, location and
 * detailed address are checked in that order, and the first failure shows a toast and stops. On
 * success the location is split into longitude and latitude, and the fields plus business_id go
 * into a map. The repository signs that map, sends it through submitCurrentBusiness on its
 * schedulers, and hands the result to a ToggleSuccessCallback for the view model. The view model's
 * repository is used directly rather than through a view model method.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.ToggleSuccessCallback;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.ui.user.ShopInfoActivity;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import kotlin.collections.MapsKt;

public final class ShopSubmitClick implements View.OnClickListener {
    public final ShopInfoActivity activity;

    @Override

    public final void onClick(View view) {
        ShopInfoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Each field is read once up front. tv_address is a TextView whose text is sent as addr
        // with no check.
        String name = ((EditText) this$0.findViewById(R.id.et_name)).getText().toString();
        String phone = ((EditText) this$0.findViewById(R.id.et_phone)).getText().toString();
        String addr = ((TextView) this$0.findViewById(R.id.tv_address)).getText().toString();
        String address = ((EditText) this$0.findViewById(R.id.et_address)).getText().toString();
        if (TextUtils.isEmpty(name)) {
            AppUtils.showToast(this$0, "请输入门店信息");
        } else if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(this$0, "请输入手机号");
        } else if (this$0.getLocation().length() == 0 || !StringsKt.contains(this$0.getLocation(), ",", false)) {
            AppUtils.showToast(this$0, "请选择店铺地址");
        } else if (this$0.getLocation().length() < 5) {
            AppUtils.showToast(this$0, "请选择店铺地址");
        } else if (TextUtils.isEmpty(address)) {
            AppUtils.showToast(this$0, "请输入详细地址");
        } else {
            // location holds "longitude,latitude"
            List parts = StringsKt.split(this$0.getLocation(), new String[]{","}, false, 0);
            DeliveryShopViewModel viewModel = this$0.getViewModel();
            String businessId = this$0.business_id;
            if (businessId != null) {
                // With a comma guaranteed, the split gives at least two parts, so get(1) cannot
                // fail. Only the first two parts are used: "120.1,30.2,x" sends 120.1 and 30.2 and
                // drops the rest.
                String longitude = (String) parts.get(0);
                String latitude = (String) parts.get(1);
                UserRepository repository = viewModel.repository;
                // The keys are the request field names, and mapOf keeps them in this insertion
                // order.
                Map map = MapsKt.mapOf(new Pair<>("business_id", businessId), new Pair<>("business_name", name),
                        new Pair<>("addr", addr), new Pair<>("address", address), new Pair<>("longitude", longitude),
                        new Pair<>("latitude", latitude), new Pair<>("phone", phone));
                // buildSignedBody turns the map into the request body and applySchedulers sets its
                // threads. The Single does nothing until it is subscribed.
                io.reactivex.Single request = repository.applySchedulers(repository.getUserService().submitCurrentBusiness(repository.buildSignedBody(map)));
                // If applySchedulers returns null, nothing is subscribed and the request is not
                // sent.
                if (request != null) {
                    request.subscribe(new ToggleSuccessCallback(viewModel));
                }
                return;
            }
            // Reached only when business_id is unassigned. It throws after validation has passed,
            // so nothing is sent.
            Intrinsics.throwUninitializedPropertyAccessException("business_id");
            throw null;
        }
    }

    public ShopSubmitClick(ShopInfoActivity shopInfoActivity) {
        this.activity = shopInfoActivity;
    }
}
