/*
 * Turns a PayEntry emitted by the pay screen into the imported SDK's PayReq, copying each field
 * across, and sends it through the activity's IWXAPI. The confirm button tv_ok is disabled while
 * the request is built and sent. It is enabled again afterwards, whether sending returned normally
 * or threw.
 */
package app.pay.listeners;

import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.entity.PayEntry;
import com.zenrarel.delivery.ui.pay.PayActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.util.AppUtils;

public final class PayWeixinLaunchObserver implements Observer {
    public final PayActivity activity;

    public PayWeixinLaunchObserver(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PayActivity activity = this.activity;
        PayEntry it = (PayEntry) value;
        // 生成支付参数

        ((AppCompatButton) activity.findViewById(R.id.tv_ok)).setEnabled(false);
        // Any exception is logged under PAY_GET and shown as a short toast instead of crashing the
        // screen. This includes a null entry, which fails on its first field read, and a null
        // wxApi.
        try {
            PayReq payReq = new PayReq();
            payReq.appId = it.appid;
            payReq.partnerId = it.partnerid;
            payReq.prepayId = it.prepayid;
            payReq.nonceStr = it.noncestr;
            payReq.timeStamp = it.timestamp;
            payReq.packageValue = it.packageStr;
            payReq.sign = it.sign;
            IWXAPI api = activity.wxApi;
            api.sendReq(payReq);
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            AppUtils.showToast(activity, "异常");
        }
        ((AppCompatButton) activity.findViewById(R.id.tv_ok)).setEnabled(true);
    }
}
