/*
 * Sends the phone number typed into BindStepDialog through the user service's binding message
 * request. It reads et_phone and et_img_code and refuses an empty phone with a toast. Otherwise it
 * raises the view model's loading flag, builds the request fields, signs them with the repository
 * and subscribes a StringResultCallback for the view model to the scheduled Single.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrarel.delivery.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.data.repo.UserRepository;
import app.delivery.viewmodel.DeliveryShopViewModel;
import app.delivery.viewmodel.StringResultCallback;
import io.reactivex.Single;

public final class SendCodeClickListener implements View.OnClickListener {
    public final BindStepDialog dialog;

    @Override
    public final void onClick(View view) {
        BindStepDialog dialog = this.dialog;
        View root = dialog.getView();
        String phone = ((EditText) (root == null ? null : root.findViewById(R.id.et_phone))).getText().toString();
        View root2 = dialog.getView();
        String imgCode = ((EditText) (root2 != null ? root2.findViewById(R.id.et_img_code) : null)).getText().toString();
        if (phone == null || phone.length() == 0) {
            // An empty phone stops here with a short fixed toast. No loading flag is set and
            // nothing is sent.
            Toast.makeText(dialog.requireContext(), "\u8bf7\u8f93\u5165\u624b\u673a\u53f7", Toast.LENGTH_SHORT).show();
        } else {
            DeliveryShopViewModel viewModel = dialog.getViewModel();
            // Loading is set true here, and nothing in this method resets it.
            viewModel.getLoading().setValue(Boolean.TRUE);
            UserRepository repository = viewModel.repository;
            // LinkedHashMap keeps insertion order, so img_code, when present, comes before
            // user_mobile in the map given to buildSignedBody.
            Map<String, Object> map = new LinkedHashMap<>();
            // the image code is only sent when one was entered
            if (imgCode != null && !TextUtils.isEmpty(imgCode)) {
                map.put("img_code", imgCode);
            }
            map.put("user_mobile", phone);
            Single request = repository.applySchedulers(repository.getUserService().sendBindingUuMessage(repository.buildSignedBody(map)));
            if (request != null) {
                request.subscribe(new StringResultCallback(viewModel));
            }
        }
    }

    public SendCodeClickListener(BindStepDialog dialog) {
        this.dialog = dialog;
    }
}
