/*
 * Holds one printer's editable settings. Two JSON keys, print_width_select and print_temp_select,
 * map onto renamed lists. is_key is private, so other code reads it through is_key() and changes
 * it through set_key().
 */
package com.zenrarel.delivery.entity

import com.google.gson.annotations.SerializedName

class PrintEditEntry(
    var type_name: String,
    var printer_sn: String,
    var printer_key: String,
    var printer_name: String,
    var type: String,
    var num: String,
    var mt_print: Int,
    var ebe_print: Int,
    private var is_key: Int,

    @SerializedName("print_width_select")
    var printWidthList: MutableList<SelectEntry>,

    @SerializedName("print_temp_select")
    var printTempList: MutableList<SelectEntry>,
    var print_voice: Int,
    var shop_ids: MutableList<ShopMenuEntry>?,

    var key: String? = ""
) {

    /**
     * This is the only way to change is_key after construction, because the property is private.
     */
    fun set_key(_is_key: Int) {
        is_key = _is_key
    }

    fun is_key(): Int {
        return is_key
    }
}
