/*
 * Logs the outcome of a push SDK CommonCallback for the given user entity under the "ali_tag" tag:
 * the entity on success, and the entity with the error code and message on failure.
 */
package app.delivery.order.ui

import android.util.Log
import com.alibaba.sdk.android.push.CommonCallback
import com.zenrarel.delivery.entity.UserInfoEntity

/**
 * 绑定账号回调
 */
class AccountBindCallback(val entity: UserInfoEntity) : CommonCallback {
    override fun onSuccess(response: String?) {
        Log.d("ali_tag", "bind account $entity success")
    }

    override fun onFailed(errorCode: String, errorMsg: String) {
        Log.d("ali_tag", "bind account $entity failed.errorCode: $errorCode, errorMsg:$errorMsg")
    }
}
