/*
 * Holds a tip menu's title, description, warning text and its TipsValueEntry options.
 */
package com.zenrarel.delivery.entity

data class TipsMenuEntry (
    var title:String,
    var tips_desc:String,
    var tips_warn:String,
    var tips_list:List<TipsValueEntry>
)
