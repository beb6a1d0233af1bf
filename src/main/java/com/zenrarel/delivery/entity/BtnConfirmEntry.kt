/*
 * Holds the title, content, ok and cancel texts used by a button's confirm entry.
 */
package com.zenrarel.delivery.entity

data class BtnConfirmEntry(var content: String,
                           var ok: String,
                           var cancel: String,
                           var title: String)
