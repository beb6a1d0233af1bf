package app.delivery.base

import com.zenrarel.common.entity.HttpResult
import com.zenrarel.common.entity.TokenErrorEvent
import io.reactivex.functions.BiConsumer
import org.greenrobot.eventbus.EventBus

/**
 * Subscribed to a Single<HttpResult<T>>: code 0 goes to onSuccess/onSuccessMessage, any other
 * code or a failure goes to onError. Results arrive on the thread applySchedulers observes on
 * (the main thread).
 */
abstract class BaseCallback : BiConsumer<HttpResult<*>?, Throwable?> {

    companion object {
        /** The backend's code for an invalid or expired token. */
        const val TOKEN_ERROR_CODE = 401
    }

    override fun accept(result: HttpResult<*>?, throwable: Throwable?) {
        if (throwable != null) {
            onError(throwable.message)
            return
        }
        if (result != null && result.code == 0) {
            onSuccess(result as Any?)
            onSuccessMessage(result)
        } else {
            if (result?.code == TOKEN_ERROR_CODE) {
                EventBus.getDefault().post(TokenErrorEvent())
            }
            onError(result?.message)
        }
    }

    /** Receives the whole HttpResult; by default forwards to onSuccess(HttpResult). */
    open fun onSuccess(data: Any?) {
        onSuccess(data as HttpResult<*>?)
    }

    open fun onSuccess(result: HttpResult<*>?) {
    }

    open fun onSuccessMessage(success: Any?) {
    }

    open fun onError(error: String?) {
    }
}
