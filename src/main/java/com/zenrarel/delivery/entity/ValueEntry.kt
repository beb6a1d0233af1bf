/*
 * Pairs a title with a value and a selection flag.
 */
package com.zenrarel.delivery.entity

data class ValueEntry(var title:String,
                      var value:String
      ) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelect: Boolean = false
}
