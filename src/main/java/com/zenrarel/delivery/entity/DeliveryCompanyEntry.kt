/*
 * Holds one delivery company's display and pricing fields as strings, with is_send defaulting to 1
 * and selected to 0.
 */
package com.zenrarel.delivery.entity

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class DeliveryCompanyEntry(
        var img_url: String = "",
        var mix_url: String = "",
        var name: String = "",
        var value: String = "",
        var name_notice: String = "",
        var distance_show: String = "",
        var extra: String = "",
        var fee_pre: String = "",
        var original_price: String = "",
        var fee_pre_notice: String = "",
        var is_send: Int = 1,
        var selected: Int = 0
)
