/*
 * Holds one banner's image address and an optional link url.
 */
package com.zenrarel.delivery.entity

data class BannerEntry(@JvmField val url: String?,
                       @JvmField val img_url: String
)
