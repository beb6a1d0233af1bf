/*
 * Holds six mutable ValueEntry lists, one per selectable setting.
 */
package com.zenrarel.delivery.entity

/**
 * copy() is shallow, so copies share these same list objects.
 */
data class SettingOptionEntry(
    var send_time_list:MutableList<ValueEntry>,
    var delivery_time_list:MutableList<ValueEntry>,
    var delivery_select_list:MutableList<ValueEntry>,
    var tips_time_list:MutableList<ValueEntry>,
    var tips_money_list:MutableList<ValueEntry>,
    var print_time_list:MutableList<ValueEntry>
)
