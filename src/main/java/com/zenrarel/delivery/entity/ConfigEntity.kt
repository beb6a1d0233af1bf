/*
 * Holds two nullable configuration values; only statistics_url can be reassigned after
 * construction.
 */
package com.zenrarel.delivery.entity

data class ConfigEntity(
        var statistics_url: String?,
        val is_socket: String?
)
