/*
 * Submits a shop id typed into the platform bind dialog. When the et_name field is not empty, it
 * turns on the view model's loading flag and builds a map of shop_id and the nav entry's type. The
 * map goes through the repository's signed-body builder to postDynamicHtml, and a DoneCallback on
 * the view model subscribes to the scheduled Single. An empty field does nothing and sets no
 * loading state.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.zenrarel.delivery.R;

import app.delivery.viewmodel.DeliveryShopViewModel;
import app.data.repo.UserRepository;
import app.delivery.viewmodel.DoneCallback;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BindSubmitClickListener implements View.OnClickListener {
    public final PlatformBindDialog dialog;

    public BindSubmitClickListener(PlatformBindDialog platformBindDialog) {
        this.dialog = platformBindDialog;
    }

    @Override
    public final void onClick(View view) {
        PlatformBindDialog dialog = this.dialog;
        View root = dialog.getView();
        String shopId = ((EditText) (root == null ? null : root.findViewById(R.id.et_name))).getText().toString();
        if (shopId.length() > 0) {
            DeliveryShopViewModel viewModel = dialog.getViewModel();
            String type = dialog.getNavEntry().getType();
            String path = dialog.getNavEntry().getPath();
            viewModel.getLoading().setValue(Boolean.TRUE);
            UserRepository repository = viewModel.repository;
            // A LinkedHashMap keeps shop_id before type, in insertion order, when the signed body
            // is built from it.
            Map map = new LinkedHashMap();
            map.put("shop_id", shopId);
            map.put("type", type);
            // The platform's path is passed to postDynamicHtml alongside the body built from the map.
            Single request = repository.applySchedulers(repository.getUserService().postDynamicHtml(repository.buildSignedBody(map), path));
            if (request != null) {
                request.subscribe(new DoneCallback(viewModel));
            }
        }
    }
}
