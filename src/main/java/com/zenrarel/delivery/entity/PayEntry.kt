package com.zenrarel.delivery.entity

import com.google.gson.annotations.SerializedName

/**
 * WeChat pay parameters from the backend, copied into a PayReq.
 */
class PayEntry {
    @JvmField
    var appid: String? = null

    @JvmField
    var partnerid: String? = null

    @JvmField
    var prepayid: String? = null

    @JvmField
    var noncestr: String? = null

    @JvmField
    var timestamp: String? = null

    @JvmField
    @SerializedName("package")
    var packageStr: String? = null

    @JvmField
    var sign: String? = null
}
