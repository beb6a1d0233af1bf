/*
 * Serializable printer row whose fields default to empty strings and zero; extend stays null until
 * it is assigned.
 */
package com.zenrarel.delivery.entity

import java.io.Serializable

class PrintEntry: Serializable{
    var status = 0
    var name = ""
    var key  = ""
    var img = ""
    var id = ""
    var qr_result = ""
    var extend: ExtendPrint? = null
}
