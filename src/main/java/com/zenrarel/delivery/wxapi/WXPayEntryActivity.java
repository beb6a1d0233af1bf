/*
 * Receives WeChat SDK callbacks after a payment: each intent it gets is passed to handleIntent,
 * which calls onResp with the result. Success posts a PaySuccessEvent on the default EventBus,
 * while cancellation and non-payment responses just close the activity. Any other error code is
 * shown in a dialog whose dismiss listener is built from this activity.
 */
package com.zenrarel.delivery.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.delivery.ui.dialog.DismissFinishListener;

import com.zenrarel.delivery.R;
import com.zenrarel.delivery.event.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信充值回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the login callback, the API is not registered here; it is used only to decode the
        // incoming intents.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the intent passed to handleIntent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    /**
     * 微信返回的结果将回调到onResp方法
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("devuser", "onPayFinish, errCode = " + baseResp.errCode + " " + baseResp.errStr);

        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Success posts a new PaySuccessEvent on the EventBus, then closes.
            if (baseResp.errCode == 0) {
                EventBus.getDefault().post(new PaySuccessEvent());
                finish();
            } else if (baseResp.errCode == -2) {//取消操作
                finish();
            } else {
                // Any other code, for example -1, keeps the activity open with a dialog that shows
                // the code through the pay_result_callback_msg string.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage(getString(R.string.pay_result_callback_msg, String.valueOf(baseResp.errCode)));
                builder.setOnDismissListener(new DismissFinishListener(this));
                builder.show();
            }
        } else {
            finish();
        }

    }
}
