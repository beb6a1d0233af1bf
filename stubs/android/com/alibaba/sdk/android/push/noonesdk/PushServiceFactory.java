// Stand-in for the Alibaba cloud push SDK's PushServiceFactory (the SDK is not served): no push server is reached; register and bindAccount answer through the callback on the main thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.initialized = true;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** Registration succeeds after init() with a device id made on this device; an account binds once registered. */
    static final class LocalPushService implements CloudPushService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        boolean initialized;
        private String deviceId;

        @Override
        public void register(Context context, final CommonCallback callback) {
            if (initialized && deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            answer(callback, deviceId != null, deviceId, "PushServiceFactory.init was not called");
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            boolean ok = deviceId != null && account != null && account.length() > 0;
            answer(callback, ok, account, deviceId == null ? "the device is not registered" : "empty account");
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        private void answer(final CommonCallback callback, final boolean ok, final String response, final String error) {
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailed("-1", error);
                    }
                }
            });
        }
    }
}
