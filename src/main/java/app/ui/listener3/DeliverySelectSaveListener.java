/*
 * Saves the delivery-select choices of every shop in the settings adapter as one setting. For each
 * shop entry it joins the setg values of its selected options with commas and pairs them with the
 * shop_id in a JSON object. The objects are collected into a single array. The array's text goes
 * to the view model's saveSetting with type 1 and key delivery_select. Checked JSON errors are
 * rethrown unchanged through sneakyThrow.
 */
package app.ui.listener3;

import android.view.View;

import app.delivery.viewmodel.DeliveryShopViewModel;

import com.zenrarel.delivery.entity.DeliverySelect;
import com.zenrarel.delivery.entity.DeliverySelectContent;
import com.zenrarel.delivery.ui.user.DeliverySettingActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeliverySelectSaveListener implements View.OnClickListener {
    public final DeliverySettingActivity activity;

    public DeliverySelectSaveListener(DeliverySettingActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            JSONArray jSONArray = new JSONArray();
            for (DeliverySelectContent deliverySelectContent : this.activity.getAdapter().getData()) {
                StringBuffer sb = new StringBuffer();
                for (DeliverySelect deliverySelect : deliverySelectContent.getList()) {
                    // Only options flagged exactly 1 count, and any other value leaves the option
                    // out.
                    if (deliverySelect.is_select() == 1) {
                        sb.append(deliverySelect.getSetg());
                        sb.append(",");
                    }
                }
                // Drop the trailing separator
                if (sb.length() > 0) {
                    sb = sb.deleteCharAt(sb.length() - 1);
                }
                // For example, selected setg values a and c give "a,c". A shop with none selected
                // is still included, with an empty delivery_select string.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("shop_id", deliverySelectContent.getShop_id());
                jSONObject.put("delivery_select", sb.toString());
                jSONArray.put(jSONObject);
            }
            DeliveryShopViewModel viewModel = this.activity.getViewModel();
            String jSONArray2 = jSONArray.toString();
            // One save covers all shops, and an empty adapter sends "[]".
            viewModel.saveSetting(1, "delivery_select", jSONArray2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without a throws clause. The
        // method never returns normally, so the caller's throw only satisfies flow analysis.
        throw (T) thrown;
    }
}
