/*
 * Groups a uid, type, page and an OrderEntry, and any of them may be null.
 */
package com.zenrarel.delivery.entity

data class SocketEvent(val uid: String?, val type: String?, val content: OrderEntry?, val page: String?)
