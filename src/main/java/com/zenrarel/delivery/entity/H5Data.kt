/*
 * Carries nullable name, ico and url strings with a non-null integer hot.
 */
package com.zenrarel.delivery.entity

data class H5Data(
    val name: String?,
    val hot: Int,
    val ico: String?,
    val url: String?
)
