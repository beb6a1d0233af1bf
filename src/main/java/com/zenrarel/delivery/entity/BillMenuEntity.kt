/*
 * Holds a mutable name, set from the constructor argument or empty.
 */
package com.zenrarel.delivery.entity

class BillMenuEntity(n: String = "") {
    var name: String = n
}
