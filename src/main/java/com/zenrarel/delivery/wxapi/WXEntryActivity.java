/*
 * Activity that receives WeChat SDK callbacks. It creates and registers an IWXAPI, then passes the
 * launch intent and any later intent to handleIntent, which calls back onReq or onResp on this
 * handler. Responses to an auth request toast the returned code, and the activity finishes after
 * any response.
 */
package com.zenrarel.delivery.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登陆回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("devuser","=========WXEntryActivity========onCreate=====");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",false);
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("devuser","=========WXEntryActivity========onNewIntent=====");
        // Replaces the stored intent so that getIntent() matches the one being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("devuser","=========WXEntryActivity========onReq=====");
        Toast.makeText(this, "openid = " + req.openId,
                Toast.LENGTH_SHORT).show();
        req.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("devuser","=========WXEntryActivity========onResp=====");
        // Only SendAuth responses carry a code, so the cast is done after the type check.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Toast.makeText(this, "code = " + ((SendAuth.Resp) resp).code,Toast.LENGTH_SHORT).show();
        }

        // Reached for every response type, so the activity never outlives the callback.
        finish();
    }
}
