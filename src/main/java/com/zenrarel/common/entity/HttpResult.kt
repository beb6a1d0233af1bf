package com.zenrarel.common.entity

/**
 * The backend's reply envelope {code, message, data}; code 0 means success.
 */
class HttpResult<T> {
    @JvmField
    var code: Int = 0

    @JvmField
    var message: String? = null

    @JvmField
    var data: T? = null
}
