// Stand-in for the Alibaba cloud push SDK's CloudPushService (the SDK is not served): the calls the app makes on the push service.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    String getDeviceId();
}
