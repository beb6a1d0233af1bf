// Stand-in for the WeChat Open SDK's WXAPIFactory (there is no WeChat app here): payment and sign-in answer UNPAID / not signed in; only a test's own call to deliverToNextHandleIntent can make an answer succeed.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    /** Extra that marks an intent as WeChat's answer, with the command type it answers. */
    static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";

    private static BaseResp nextResp;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(context, appId);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }

    /**
     * For tests only: the next handleIntent call hands this answer to its handler instead of the
     * stand-in's own failure. Nothing in the app calls it.
     */
    public static synchronized void deliverToNextHandleIntent(BaseResp resp) {
        nextResp = resp;
    }

    private static synchronized BaseResp takeNextResp() {
        BaseResp resp = nextResp;
        nextResp = null;
        return resp;
    }

    /**
     * Without WeChat nothing is paid or signed in: a sent request is answered, as WeChat answers, by
     * opening the app's wxapi activity, and handleIntent reports ERR_COMM there.
     */
    static final class LocalWXAPI implements IWXAPI {
        private final Context context;
        private String appId;

        LocalWXAPI(Context context, String appId) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && appId.length() > 0;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) {
                return false;
            }
            String entry = req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
            Intent answer = new Intent()
                    .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + entry))
                    .putExtra(EXTRA_COMMAND_TYPE, req.getType())
                    .putExtra(EXTRA_TRANSACTION, req.transaction)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (handler == null) {
                return false;
            }
            BaseResp resp = takeNextResp();
            if (resp == null) {
                if (intent == null || !intent.hasExtra(EXTRA_COMMAND_TYPE)) {
                    return false;
                }
                resp = failure(intent.getIntExtra(EXTRA_COMMAND_TYPE, ConstantsAPI.COMMAND_UNKNOWN));
                resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            }
            handler.onResp(resp);
            return true;
        }

        @Override
        public void detach() {
        }

        private static BaseResp failure(final int type) {
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
            } else if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                resp = new SendAuth.Resp();
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "WeChat is not available";
            return resp;
        }
    }
}
