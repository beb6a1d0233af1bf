/*
 * Logs the outcome of cloud push registration under one tag: a success ignores the response, and a
 * failure logs the error code and message.
 */
package com.zenrarel.delivery

import android.util.Log

import com.alibaba.sdk.android.push.CommonCallback

class PushInitCallback : CommonCallback {
    override fun onSuccess(response: String?) {
        Log.d("ali_tag", "init cloudchannel success")
    }

    override fun onFailed(errorCode: String, errorMessage: String) {
        Log.d(
            "ali_tag",
            "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage
        )
    }
}
