/*
 * Checks the three text fields of an ApplyBindFragment and asks its view model to create a shop
 * from them.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenrarel.delivery.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShopCodeSubmitClickListener implements View.OnClickListener {
    public final ApplyBindFragment fragment;

    public ShopCodeSubmitClickListener(ApplyBindFragment applyBindFragment) {
        this.fragment = applyBindFragment;
    }

    @Override
    public final void onClick(View view) {
        ApplyBindFragment applyBindFragment = this.fragment;
        Intrinsics.checkNotNullParameter(applyBindFragment, "this$0");
        // Fields are read as raw text, so input made only of spaces counts as non-empty for
        // TextUtils.isEmpty.
        String obj = (applyBindFragment.getView() == null ? null : (EditText) applyBindFragment.getView().findViewById(R.id.et_phone)).getText().toString();
        View view2 = applyBindFragment.getView();
        String obj2 = (view2 == null ? null : (EditText) view2.findViewById(R.id.et_shop_code)).getText().toString();
        View view3 = applyBindFragment.getView();
        String obj3 = (view3 == null ? null : (EditText) view3.findViewById(R.id.et_shop_no)).getText().toString();
        // Checks run shop code, then shop number, then phone, and stop at the first empty field
        // with a short toast, so one message shows per click.
        if (TextUtils.isEmpty(obj2)) {
            Toast.makeText(applyBindFragment.requireContext(), "商户编码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(obj3)) {
            Toast.makeText(applyBindFragment.requireContext(), "门店编号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(obj)) {
            Toast.makeText(applyBindFragment.requireContext(), "注册手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (applyBindFragment.isAgreed()) {
            applyBindFragment.getViewModel().createShop(applyBindFragment.getAccount(), applyBindFragment.getPhone(), obj2, obj3, obj);
        } else {
            applyBindFragment.getViewModel().createShop("", "", obj2, obj3, obj);
        }
    }
}
